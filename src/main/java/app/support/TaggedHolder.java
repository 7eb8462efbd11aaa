/*
 * Packs several unrelated roles into one object: the integer kind chosen by the constructor
 * decides what the two untyped slots hold, and each method casts them back for its own role. The
 * roles are: a SQL string with bind arguments bound into a statement; a log tag with an optional
 * message prefix; a sink that stores values in a map under a fixed key; a permission splitter
 * driven by an activity; a download-task step that either deletes a model or checks for updates
 * and starts a download; and an auth-token refresh call. A method only works on a holder built by
 * the constructor matching its role, because otherwise its casts of primary and secondary fail.
 */
package app.support;

import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import app.model.Capacity;
import app.model.EmptyResult;
import app.model.FallibleAction;
import app.model.FixedList;
import app.model.FixedLists;
import app.model.InstallationToken;
import app.model.InstallationsClient;
import app.model.JsonFormatException;
import app.model.JsonParsing;
import app.model.LoggedEvent;
import app.model.ParsedObject;
import app.model.RequestLog;
import app.model.RpcError;

import async.CancelSource;
import async.CompletionSignal;
import async.PendingResult;
import async.ResultStep;
import async.Results;

import catalog.PermissionCatalog;

import checks.NullChecks;

import collect.KeyedMap;

import conditions.DownloadRequirements;

import encoding.ValueMap;

import errors.TranslateException;

import http.HeaderSet;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import keys.CacheKey;

import loading.LoadJob;

import logging.RemoteLog;

import modelinfo.RemoteModel;

import remote.RemoteInfo;

import request.PermissionRequest;

import spec.ModelSpec;

import sqlstore.StatementProgram;

import app.model.NestedMap;

import translate.client.DownloadCoordinator;
import translate.client.ModelFiles;
import translate.client.ModelLoader;
import translate.client.ModelManager;
import translate.client.ModelNames;

import values.Value;
import values.ValueSink;

/**
 * Multi-purpose holder; what the two slots hold and how the methods behave depends on {@code kind}.
 */
public class TaggedHolder implements BindableQuery, ValueSink, FallibleAction, ResultStep {
    /**
     * Role selector written by every constructor, including the single-string one through
     * delegation; proceed, resolveMessage and toString branch on it.
     */
    public int kind;
    /**
     * First untyped slot: query, tag, key, client, manager, loader, activity or cached
     * description, depending on kind.
     */
    public Object primary;
    public Object secondary;

    /**
     * Kind 9, read by execute: primary is the client whose token gets refreshed and secondary is
     * the log that collects request errors.
     */
    public TaggedHolder(InstallationsClient client, RequestLog tracker) {
        kind = 9;
        primary = client;
        secondary = tracker;
    }

    /**
     * Kind 10: resolveMessage looks up the map's entry for this name and uses that entry as a text
     * table.
     */
    public TaggedHolder(NestedMap map, String name) {
        kind = 10;
        secondary = map;
        primary = name;
    }

    /**
     * Kind 11: proceed takes the model-deletion branch with this manager and spec.
     */
    public TaggedHolder(ModelManager manager, ModelSpec request) {
        kind = 11;
        primary = manager;
        secondary = request;
    }

    /**
     * Kind 12: proceed falls into its default branch and checks for updates with this loader and
     * these requirements.
     */
    public TaggedHolder(ModelLoader loader, DownloadRequirements requirements) {
        kind = 12;
        primary = loader;
        secondary = requirements;
    }

    /**
     * Kind 4 only stores the pair; no method here branches on kind 4.
     */
    public TaggedHolder(com.google.android.gms.ads.a_2 ad, Bundle extras) {
        kind = 4;
        primary = ad;
        secondary = extras;
    }

    /**
     * Kind 2 gets an AtomicReference and a KeyedMap, kinds 7 and 8 leave both slots null, and any
     * other kind gets two HashMaps for selectMap; for example, new TaggedHolder(1) holds two empty
     * HashMaps.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        if (kind != 2) {
            if (kind == 7) {
                return;
            }
            if (kind == 8) {
                return;
            }
            primary = new HashMap<>();
            secondary = new HashMap<>();
        } else {
            primary = new AtomicReference<>();
            secondary = new KeyedMap<>();
        }
    }

    /**
     * Kind 0: bindArgs may be null, in which case bindTo binds nothing.
     */
    public TaggedHolder(String query, Object[] bindArgs) {
        kind = 0;
        primary = query;
        secondary = bindArgs;
    }

    /**
     * Kind 13: secondary stays null, so permissions always reads the target SDK from this
     * activity.
     */
    public TaggedHolder(FragmentActivity activity) {
        kind = 13;
        NullChecks.checkParameter(activity, "activity");
        primary = activity;
    }

    public TaggedHolder(String query) {
        this(query, (Object[]) null);
    }

    /**
     * Kind 3: the description is computed once here and cached in primary for toString; if
     * describe throws RemoteException, the error is logged and null is cached.
     */
    public TaggedHolder(RemoteInfo info) {
        kind = 3;
        secondary = info;
        String s;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            s = info.describe();
        } catch (RemoteException aRemoteException) {
            RemoteLog.error(new String(), (Throwable) aRemoteException);
            s = null;
        }
        primary = s;
    }

    public TaggedHolder(ValueMap item, String text) {
        kind = 6;
        secondary = item;
        primary = text;
    }

    /**
     * Kind 5: primary is the log tag and secondary an optional prefix that resolveMessage puts in
     * front of every message.
     */
    public TaggedHolder(String label, String message) {
        kind = 5;
        // Tags are capped at 23 characters, so a 24-character label throws before anything is
        // stored.
        boolean fits = label.length() <= 23;
        Object[] formatArgs = {label, 23};
        if (!fits) {
            throw new IllegalArgumentException(
                    String.format("tag \"%s\" is longer than the %d character maximum", formatArgs));
        }
        primary = label;
        // An empty prefix is stored as null, so resolveMessage returns messages untouched instead
        // of concatenating an empty string.
        if (message.length() <= 0) {
            secondary = null;
            return;
        }
        secondary = message;
    }

    /**
     * Binds each argument at position j + 1, chosen by its runtime type: Float is widened to
     * double, Long, Integer, Short and Byte become long, Boolean becomes 1 or 0, null becomes SQL
     * NULL, and any other type throws. The target must be a StatementProgram; a null argument
     * array binds nothing.
     */
    @Override
    public void bindTo(ArgumentTarget stmt) {
        Object[] args;
        int i;
        if ((Object) secondary != null) {
            args = (Object[]) secondary;
            i = args.length;
            for (int j = 0; j < i; j++) {
                Object arg = args[j];
                // binding indexes are 1-based
                int k = j + 1;
                if (arg == null) {
                    ((StatementProgram) stmt).statement.bindNull(k);
                } else if ((arg instanceof byte[])) {
                    ((StatementProgram) stmt).statement.bindBlob(k, (byte[]) arg);
                } else if ((arg instanceof Float)) {
                    ((StatementProgram) stmt).statement.bindDouble(k, (double) (((Float) arg).floatValue()));
                } else if ((arg instanceof Double)) {
                    ((StatementProgram) stmt).statement.bindDouble(k, ((Double) arg).doubleValue());
                } else if ((arg instanceof Long)) {
                    ((StatementProgram) stmt).statement.bindLong(k, ((Long) arg).longValue());
                } else if ((arg instanceof Integer)) {
                    ((StatementProgram) stmt).statement.bindLong(k, (long) (((Integer) arg).intValue()));
                } else if ((arg instanceof Short)) {
                    ((StatementProgram) stmt).statement.bindLong(k, (long) (((Short) arg).shortValue()));
                } else if ((arg instanceof Byte)) {
                    ((StatementProgram) stmt).statement.bindLong(k, (long) (((Byte) arg).byteValue()));
                } else if ((arg instanceof String)) {
                    ((StatementProgram) stmt).statement.bindString(k, (String) arg);
                } else {
                    // Boolean is checked last because it has no native binding; true binds as 1L
                    // and false as 0L.
                    if ((arg instanceof Boolean)) {
                        long value;
                        if (((Boolean) arg).booleanValue()) {
                            value = 1L;
                        } else {
                            value = 0L;
                        }
                        ((StatementProgram) stmt).statement.bindLong(k, value);
                    } else {
                        throw new IllegalArgumentException("Cannot bind " + arg + " at index " + k
                                + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                    }
                }
            }
        }
    }

    /**
     * The SQL text is the query passed to the kind-0 constructors.
     */
    @Override
    public String getSql() {
        return (String) primary;
    }

    /**
     * Uses the holder's own tag, not the per-call tag, to decide whether to log; 3, 5 and 6 below
     * are the android.util.Log DEBUG, WARN and ERROR levels.
     */
    public boolean isLoggable(int level) {
        return Log.isLoggable((String) primary, level);
    }

    /**
     * Kind 6: stores the value under the fixed key and returns the same map, so successive sinks
     * can fill one map.
     */
    @Override
    public ValueMap accept(Value value) {
        ((ValueMap) secondary).put((String) primary, value);
        return (ValueMap) secondary;
    }

    /**
     * Logging is gated on the holder's tag, but the message is written under the caller's tag
     * after resolveMessage has run on it.
     */
    public void debug(String tag, String message) {
        if (isLoggable(3)) {
            Log.d(tag, resolveMessage(message));
        }
    }

    public void error(String tag, String message) {
        if (isLoggable(6)) {
            Log.e(tag, resolveMessage(message));
        }
    }

    public void error(String tag, String message, Throwable cause) {
        if (isLoggable(6)) {
            Log.e(tag, resolveMessage(message), cause);
        }
    }

    /**
     * true returns the secondary map and false the primary one; both are HashMaps only for the
     * int-constructor kinds other than 2, 7 and 8.
     */
    public Map<CacheKey, LoadJob<?>> selectMap(boolean useSecondary) {
        Map localMap;
        if (useSecondary) {
            localMap = (Map) secondary;
        } else {
            localMap = (Map) primary;
        }
        return localMap;
    }

    /**
     * Sorts each permission into the special or normal set by membership in
     * PermissionCatalog.special; LinkedHashSet keeps first-seen order and drops duplicates. The
     * target SDK comes from the activity when one is set, otherwise from the fragment in
     * secondary.
     */
    public PermissionRequest permissions(List<String> permissions) {
        NullChecks.checkParameter(permissions, "permissions");
        LinkedHashSet<String> normalPermissions = new LinkedHashSet<>();
        LinkedHashSet<String> specialPermissions = new LinkedHashSet<>();
        int sdkInt = Build.VERSION.SDK_INT;
        int targetSdkVersion;
        FragmentActivity activity = (FragmentActivity) primary;
        if (activity != null) {
            NullChecks.requireValue(activity);
            targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
        } else {
            Fragment fragment = (Fragment) secondary;
            NullChecks.requireValue(fragment);
            targetSdkVersion = fragment.requireContext().getApplicationInfo().targetSdkVersion;
        }
        for (String permission : permissions) {
            if (PermissionCatalog.special.contains(permission)) {
                specialPermissions.add(permission);
                continue;
            }
            normalPermissions.add(permission);
        }
        // Background location is requested like a normal permission on API 29 and on API 30 below target 30
        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")
                && (sdkInt == 29 || sdkInt == 30 && targetSdkVersion < 30)) {
            // For example, on API 30 with target 29 the permission moves from special to normal;
            // with target 30, or on API 31, it stays special.
            specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
            normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        }
        // The request receives both slots as they are, so one of activity and fragment may be
        // null.
        return new PermissionRequest((FragmentActivity) primary, (Fragment) secondary, normalPermissions,
                specialPermissions);
    }

    public void warn(String tag, String message) {
        if (isLoggable(5)) {
            Log.w(tag, resolveMessage(message));
        }
    }

    /**
     * Kind 5 prepends the stored prefix, so prefix "db: " and text "open" give "db: open". Every
     * other kind treats the nested map's entry for primary as a lookup table and returns the
     * mapped string, or null when the entry or key is absent.
     */
    public String resolveMessage(String text) {
        if (kind != 5) {
            Map map = (Map) ((NestedMap) secondary).entries.get((String) primary);
            if (map != null && map.containsKey(text)) {
                return (String) map.get(text);
            }
            return null;
        }
        if ((String) secondary != null) {
            return ((String) secondary).concat(text);
        }
        return text;
    }

    /**
     * Any throwable, checked TranslateException included, leaves through sneakyThrow unchanged, so
     * the caller sees the original exception even though this method declares none.
     */
    @Override
    public Object proceed(PendingResult task) {
        try {
            switch (kind) {
                // Deletes a model: any running load is cancelled, the downloader is reset, its
                // stored preferences are cleared and the paired file names are synced in both
                // directions, and then every model file is deleted.
                case 11: {
                    ModelManager manager = (ModelManager) primary;
                    ModelSpec request = (ModelSpec) secondary;
                    ModelLoader loader = manager.loaders.obtain(request, true);
                    CancelSource cancellation = loader.cancellation;
                    if (cancellation != null) {
                        cancellation.cancel();
                    }
                    DownloadCoordinator downloader = loader.downloader;
                    downloader.reset();
                    downloader.prefs.clear(downloader.model);
                    String modelName = ModelNames.modelName(downloader.model.code);
                    File directory = downloader.fileLocator.getDirectory(false);
                    String[] names = ModelNames.namePair(modelName);
                    ModelFiles.sync(directory, names[0], names[1]);
                    ModelFiles.sync(directory, names[1], names[0]);
                    // Names of files that exist but fail to delete are collected here; the array
                    // starts with 4 slots and grows through Capacity.grow once a fifth name
                    // arrives, while count tracks how many slots are filled.
                    Object[] undeleted = new Object[4];
                    FixedList fileNames = (FixedList) ModelNames.fileNames(modelName);
                    int size = fileNames.size;
                    int count = 0;
                    for (int index = 0; index < size; index++) {
                        String fileName = (String) fileNames.get(index);
                        File file = new File(directory, fileName);
                        if (file.exists() && !file.delete()) {
                            int needed = count + 1;
                            int length = undeleted.length;
                            if (length < needed) {
                                undeleted = Arrays.copyOf(undeleted, Capacity.grow(length, needed));
                            }
                            undeleted[count] = fileName;
                            count = needed;
                        }
                    }
                    // Only the first count entries are wrapped, so unused trailing null slots
                    // never reach the message.
                    AbstractCollection collection = FixedLists.wrap(undeleted, count);
                    if (!collection.isEmpty()) {
                        String joined = String.valueOf(TextUtils.join(", ", collection));
                        // Error code 13 lists every file that could not be deleted, such as
                        // "Couldn't delete model files a, b"; the download is then neither failed
                        // nor detached.
                        throw new TranslateException(joined.length() != 0
                                ? "Couldn't delete model files ".concat(joined)
                                : new String("Couldn't delete model files "), 13);
                    }
                    // Only once every file is gone does the pending completion fail with code 1
                    // and the loader drop its active download.
                    downloader.completion.fail(new TranslateException("Download canceled", 1));
                    loader.activeDownload = null;
                    return null;
                }
                // Update check: a cancelled task completes empty at once; otherwise the catalog is
                // queried and a download starts only when the model is missing locally or its
                // stored hash differs from the latest one.
                default: {
                    ModelLoader loader = (ModelLoader) primary;
                    DownloadRequirements requirements = (DownloadRequirements) secondary;
                    PendingResult result;
                    if (task.isCanceled()) {
                        result = Results.completed(EmptyResult.VALUE);
                    } else {
                        DownloadCoordinator downloader = loader.downloader;
                        List updates = null;
                        try {
                            if (false) {
                                throw (TranslateException) null;
                            }
                            // A TranslateException from the catalog becomes a failed result rather
                            // than a thrown exception.
                            List models = downloader.catalog.fetchModelInfo(downloader.source, downloader.model);
                            // The first entry is taken as the latest model; an empty list throws
                            // IndexOutOfBoundsException here, which the catch below does not
                            // handle.
                            RemoteModel latest = (RemoteModel) ((ArrayList) models).get(0);
                            boolean notDownloaded = !downloader.isModelDownloaded();
                            // Preferences are cleared for a model that is not downloaded, so a
                            // stale stored hash cannot suppress the download.
                            if (notDownloaded) {
                                downloader.prefs.clear(downloader.model);
                            }
                            ModelSpec model = downloader.model;
                            // A stored hash that does not match, including a null one, counts as
                            // changed.
                            boolean changed = !latest.hash.equals(downloader.prefs.getHash(model));
                            if (notDownloaded || changed) {
                                updates = models;
                            }
                            // pendingUpdates is overwritten on every check, with null when nothing
                            // needs downloading.
                            downloader.pendingUpdates = updates;
                        } catch (TranslateException e) {
                            return Results.failed(e);
                        }
                        if (updates != null && !updates.isEmpty()) {
                            // A new completion signal and the requirements are stored before
                            // startDownload runs, replacing those of any earlier download.
                            downloader.completion = new CompletionSignal<>();
                            downloader.requirements = requirements;
                            result = downloader.startDownload();
                        } else {
                            // The shared DownloadCoordinator logger is a holder too; its debug
                            // call is gated by its own tag.
                            TaggedHolder logger = DownloadCoordinator.logger;
                            String modelName = String.valueOf(ModelNames.modelName(downloader.model.code));
                            logger.debug("TranslateDLManager",
                                    modelName.length() != 0 ? "No model updates for model: ".concat(modelName)
                                    : new String("No model updates for model: "));
                            result = Results.completed(EmptyResult.VALUE);
                        }
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Refreshes the client's auth token over REST and reports success as a boolean: false for no
     * response, unparseable JSON or unreadable fields, true after client.token has been replaced
     * with one carrying the new token and expiry.
     */
    @Override
    public boolean execute() {
        InstallationsClient client = (InstallationsClient) primary;
        RequestLog tracker = (RequestLog) secondary;
        LoggedEvent action = LoggedEvent.INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN;
        String baseUrl = client.baseUrl;
        Object[] args = new Object[4];
        args[0] = baseUrl;
        args[1] = client.options.getProjectId();
        args[2] = client.token.installation.id;
        args[3] = "authTokens:generate";
        // For example, base "b", project "p" and installation "i" give
        // "b/projects/p/installations/i/authTokens:generate".
        String url = String.format("%s/projects/%s/installations/%s/%s", args);

        HeaderSet.Builder headersBuilder = new HeaderSet.Builder();
        // String.valueOf turns a null credential into the text "null", so the header is never
        // built from a null value.
        String authHeadersValue = String.valueOf(client.token.credential);
        if(authHeadersValue.length() != 0){
            authHeadersValue = "FIS_v2 " + authHeadersValue;
        }else{
            authHeadersValue = "FIS_v2 ";
        }
        headersBuilder.add("authorization", authHeadersValue);
        headersBuilder.add("x-goog-api-key", (String) client.options.apiKey);
        HeaderSet headers = headersBuilder.build();

        String payload = String.format("{installation:{sdkVersion:'%s'}}", "o:a:mlkit:1.0.0");
        // The clock is read before the request is sent, so expiry is counted from the start of the
        // request.
        long startTime = System.currentTimeMillis();
        RequestLog networklog = new RequestLog();
        networklog.start();
        String responseContent = client.post(headers, url, payload, tracker, networklog);
        networklog.finish();
        // A null response is logged here directly, because the finally block below only covers the
        // non-null path.
        if(responseContent == null){
            client.eventLogger.log(action, networklog);
            return false;
        }else{
            try{
                ParsedObject responseJson;
                try{
                    responseJson = JsonParsing.parse(responseContent).asObject();
                }catch (JsonFormatException e){
                    // 44 is the length of the fixed text, 41 characters for the opening phrase
                    // plus 3 for ">:\n", so the builder never resizes.
                    StringBuilder builder = new StringBuilder(44 + url.length() + responseContent.length());
                    builder.append("Error parsing JSON object returned from <");
                    builder.append(url);
                    builder.append(">:\n");
                    builder.append(responseContent);
                    Log.e("MLKitFbInstsRestClient", builder.toString(), e);
                    RpcError networkError = RpcError.RPC_RETURNED_MALFORMED_RESULT;
                    networklog.setError(networkError);
                    tracker.errors.record(networkError);
                    return false;
                }
                try{
                    String authToken = responseJson.getValue("token").asString();
                    String tokenExpiresIn = responseJson.getValue("expiresIn").asString();
                    long authTokenExpiry = InstallationsClient.expiryFrom(startTime, tokenExpiresIn);
                    Log.d("MLKitFbInstsRestClient", "refreshed auth token");
                    Log.d("MLKitFbInstsRestClient", tokenExpiresIn.length() != 0 ? "auth token expires in: ".concat(tokenExpiresIn) : new String("auth token expires in: "));
                    // 39 is 19 characters for the label plus 20 for the longest long,
                    // "-9223372036854775808".
                    StringBuilder sb = new StringBuilder(39);
                    sb.append("auth token expiry: ");
                    sb.append(authTokenExpiry);
                    Log.d("MLKitFbInstsRestClient", sb.toString());
                    InstallationToken current = client.token;
                    client.token = new InstallationToken(current.installation, current.credential, authToken, authTokenExpiry);
                }catch(IllegalStateException | NullPointerException | ClassCastException e){
                    RpcError networkError = RpcError.RPC_RETURNED_INVALID_RESULT;
                    networklog.setError(networkError);
                    tracker.errors.record(networkError);
                    String jsonString = responseJson.toString();
                    // 71 is the total fixed text: 44 for the opening phrase, 13 for ">:\nraw
                    // json:\n" and 14 for "\nparsed json:\n".
                    StringBuilder builder = new StringBuilder(71 + url.length() + responseContent.length() + jsonString.length());
                    builder.append("Error traversing JSON object returned from <");
                    builder.append(url);
                    builder.append(">:\nraw json:\n");
                    builder.append(responseContent);
                    builder.append("\nparsed json:\n");
                    builder.append(jsonString);
                    Log.e("MLKitFbInstsRestClient", builder.toString(), e);
                    return false;
                }
                return true;
            }finally{
                // Runs on all three returns below, so each call logs the event exactly once.
                client.eventLogger.log(action, networklog);
            }
        }
    }

    @Override
    public String toString() {
        // Kind 3 returns the description cached by its constructor, which may be null; other kinds
        // use Object's default.
        if (kind != 3) {
            return super.toString();
        }
        return (String) primary;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(x)".
        throw (T) thrown;
    }
}
