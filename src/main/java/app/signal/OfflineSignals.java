/*
 * Groups three sets of static helpers that share no state. The database helpers store serialized
 * signal protos keyed by timestamp and keep named counters in a statistics table, and callers pick
 * a counter by an int code that queryStatistic maps to a row name. The X25519 helpers copy and
 * clamp a 32-byte scalar, reject listed points, run a Montgomery ladder over field limbs, invert
 * the final z by exponentiation and check the result before encoding it. Each future helper builds
 * a derived future, registers it as a listener of the input on the chosen executor and returns it.
 */
package app.signal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import bytearrays.Bytes;
import callbacks.CallbackRunnable;
import app.signal.Hex;

import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * OfflineSignals - Helpers for the offline signal database, X25519 scalar
 * multiplication and future utilities.
 */
public final class OfflineSignals {
    
    // Tables
    private static final String TABLE_OFFLINE_SIGNALS = "offline_signal_contents";
    private static final String TABLE_STATISTICS = "offline_signal_statistics";
    
    // Columns
    private static final String COLUMN_TIMESTAMP = "timestamp";
    private static final String COLUMN_SERIALIZED_PROTO = "serialized_proto_data";
    private static final String COLUMN_STAT_NAME = "statistic_name";
    private static final String COLUMN_STAT_VALUE = "value";
    
    // Statistics
    private static final String STAT_FAILED_REQUESTS = "failed_requests";
    /**
     * These names must match the statistic_name values of rows added through insertStatistic,
     * since every update and query selects by them.
     */
    private static final String STAT_TOTAL_REQUESTS = "total_requests";
    private static final String STAT_COMPLETED_REQUESTS = "completed_requests";
    /**
     * This row holds a time rather than a count, which is why getLastSuccessfulRequestTime reads
     * it with getLong.
     */
    private static final String STAT_LAST_SUCCESSFUL = "last_successful_request_time";
    
    /**
     * Insert or update a signal in the database.
     */
    public static void upsertSignal(SQLiteDatabase db, long timestamp, byte[] serializedSignalProto) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_TIMESTAMP, timestamp);
        contentValues.put(COLUMN_SERIALIZED_PROTO, serializedSignalProto);
        
        // The update runs first, and db.update returns the number of rows it changed. A result of
        // 0 means no row has this timestamp, so the same values are inserted as a new row.
        // Example: if a row with timestamp 1000 already exists, its blob is replaced, 1 is
        // returned and no insert happens.
        String whereClause = COLUMN_TIMESTAMP + " = ?";
        int updated = db.update(TABLE_OFFLINE_SIGNALS, contentValues, whereClause,
                new String[]{String.valueOf(timestamp)});
        
        if (updated == 0) {
            db.insert(TABLE_OFFLINE_SIGNALS, null, contentValues);
        }
    }
    
    /**
     * Get all signals from the database, parsed from their serialized protos.
     */
    public static ArrayList readSerializedSignals(SQLiteDatabase db) {
        ArrayList result = new ArrayList<>();
        
        // Only the blob column is fetched, with no selection or ordering, so rows come back in
        // whatever order the database yields.
        Cursor cursor = db.query(TABLE_OFFLINE_SIGNALS, 
                new String[]{COLUMN_SERIALIZED_PROTO}, 
                null, null, null, null, null);
        
        while (cursor.moveToNext()) {
            int columnIndex = cursor.getColumnIndexOrThrow(COLUMN_SERIALIZED_PROTO);
            byte[] serializedProto = cursor.getBlob(columnIndex);
            
            // A blob that fails to parse is logged and skipped, so the list can be shorter than
            // the row count; an empty table gives an empty list.
            try {
                result.add(OfflineSignalProto.parseFrom(serializedProto));
            } catch (ProtoParseException e) {
                Logger.log("Unable to deserialize proto from offline signals "
                        + "database:");
                Logger.log(e.getMessage());
            }
        }
        
        cursor.close();
        return result;
    }
    
    /**
     * Update an existing request statistic.
     */
    public static void updateRequestStatistics(SQLiteDatabase db,
            boolean hadError, boolean isFailure) {
        // Only isFailure chooses the branch. False adds 1 to total_requests. True adds 1 to
        // completed_requests and, when hadError is also true, 1 to failed_requests. hadError has
        // no effect when isFailure is false. Each UPDATE changes nothing if the named row was
        // never inserted.
        if (!isFailure) {
            // The SQL text is built only from the class constants, and the increment happens
            // inside the database without reading the old value first.
            db.execSQL(String.format(
                    "UPDATE %s SET %s = %s+1 WHERE %s = '%s'",
                    TABLE_STATISTICS, COLUMN_STAT_VALUE,
                    COLUMN_STAT_VALUE, COLUMN_STAT_NAME,
                    STAT_TOTAL_REQUESTS));
        } else {
            db.execSQL(String.format(
                    "UPDATE %s SET %s = %s+1 WHERE %s = '%s'",
                    TABLE_STATISTICS, COLUMN_STAT_VALUE,
                    COLUMN_STAT_VALUE, COLUMN_STAT_NAME,
                    STAT_COMPLETED_REQUESTS));
            
            if (hadError) {
                db.execSQL(String.format(
                        "UPDATE %s SET %s = %s+1 WHERE %s = '%s'",
                        TABLE_STATISTICS, COLUMN_STAT_VALUE,
                        COLUMN_STAT_VALUE, COLUMN_STAT_NAME,
                        STAT_FAILED_REQUESTS));
            }
        }
    }
    
    /**
     * Insert a new statistic row with value zero.
     */
    public static void insertStatistic(SQLiteDatabase db, String statisticName,
            int value) {
        // The stored value always starts at 0. The row must exist before updateRequestStatistics
        // or resetStatistic can change it, because both of them only issue UPDATEs.
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_STAT_NAME, statisticName);
        contentValues.put(COLUMN_STAT_VALUE, 0);
        db.insert(TABLE_STATISTICS, null, contentValues);
    }
    
    /**
     * Reset a statistic to zero.
     */
    public static void resetStatistic(SQLiteDatabase db, String statisticName,
            int value) {
        // Every row whose statistic_name matches is set to 0; a name with no row leaves the table
        // unchanged.
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_STAT_VALUE, 0);
        String whereClause = COLUMN_STAT_NAME + " = ?";
        db.update(TABLE_STATISTICS, contentValues, whereClause,
                new String[]{statisticName});
    }
    
    /**
     * Get a statistic value from the database.
     */
    public static int getStatisticValue(SQLiteDatabase db,
            int statisticName) {
        // Code 2 maps to last_successful_request_time in queryStatistic. Here it returns 0 without
        // querying, so that row is read only through getLastSuccessfulRequestTime.
        if (statisticName == 2) {
            return 0;
        }
        
        Cursor cursor = queryStatistic(db, statisticName);
        int result = 0;
        
        // With no matching row the result stays 0. With several matching rows, only the first
        // one's value is read. Example: code 1 reads the total_requests row.
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            result = cursor.getInt(
                    cursor.getColumnIndexOrThrow(COLUMN_STAT_VALUE));
        }
        
        cursor.close();
        return result;
    }
    
    /**
     * Get last successful request time.
     */
    public static long getLastSuccessfulRequestTime(SQLiteDatabase db) {
        // Code 2 selects the time row, and getLong keeps the full width of the stored value; a
        // missing row gives 0.
        Cursor cursor = queryStatistic(db, 2);
        long result = 0;
        
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            result = cursor.getLong(
                    cursor.getColumnIndexOrThrow(COLUMN_STAT_VALUE));
        }
        
        cursor.close();
        return result;
    }
    
    /**
     * Query for a statistic.
     */
    public static Cursor queryStatistic(SQLiteDatabase db, int statisticName) {
        String[] projection = new String[]{COLUMN_STAT_VALUE};
        String selection = COLUMN_STAT_NAME + " = ?";
        String[] selectionArgs = new String[1];
        
        // Codes map 0 to failed_requests, 1 to total_requests and 2 to
        // last_successful_request_time. Every other code, such as 3 or -1, falls through to
        // completed_requests.
        switch (statisticName) {
            case 0:
                selectionArgs[0] = STAT_FAILED_REQUESTS;
                break;
            case 1:
                selectionArgs[0] = STAT_TOTAL_REQUESTS;
                break;
            case 2:
                selectionArgs[0] = STAT_LAST_SUCCESSFUL;
                break;
            default:
                selectionArgs[0] = STAT_COMPLETED_REQUESTS;
        }
        
        // The cursor is returned open; both callers here close it once they have read it.
        return db.query(TABLE_STATISTICS, projection, selection,
                selectionArgs, null, null, null);
    }
    
    /**
     * Computes the X25519 public key for a private key.
     */
    public static byte[] publicKeyFromPrivate(byte[] d) throws InvalidKeyException {
        // The base point is the field element 9 in 32-byte little-endian form, so only byte 0 is
        // set.
        if (d.length != 32) {
            throw new InvalidKeyException("Private key must have 32 bytes.");
        }
        byte[] bArr = new byte[32];
        bArr[0] = 9;
        return scalarMult(d, bArr);
    }
    
    /**
     * Generate private key for Curve25519.
     */
    public static byte[] generatePrivateKey() {
        // OR with 7 sets the three lowest bits of byte 0. AND 63 then OR 128 clears bits 6 and 7
        // of byte 31 and then sets bit 7.
        byte[] key = RandomBytes.generate(32);
        key[0] = (byte)(key[0] | 7);
        key[31] = (byte)((key[31] & 63) | 128);
        return key;
    }
    
    /**
     * Scalar multiplication on Curve25519.
     */
    public static byte[] scalarMult(byte[] scalar, byte[] point) throws InvalidKeyException {
        if (scalar.length != 32) {
            throw new InvalidKeyException("Private key must have 32 bytes.");
        }
        long[] result = new long[11];
        
        // Clamp the scalar
        byte[] dScalar = Arrays.copyOf(scalar, 32);
        // bit is the position inside the current scalar byte; the outer loop resets it to 0 after
        // each byte.
        int bit = 0;
        // The clamp works on a copy, so the caller's array is left unchanged. AND 248 clears the
        // three low bits of byte 0, AND 127 clears bit 7 of byte 31, and OR 64 sets bit 6.
        // Example: a last byte of 0xFF becomes 0x7F.
        dScalar[0] = (byte) (dScalar[0] & 248);
        dScalar[31] = (byte) (dScalar[31] & 127);
        dScalar[31] = (byte) (dScalar[31] | 64);
        
        // Validate point
        if (point.length != 32) {
            throw new InvalidKeyException("Public key length is not 32-byte");
        }
        byte[] copyOfPoint = Arrays.copyOf(point, 32);
        // Bit 7 of the last byte is cleared before both the banned-key check and limb expansion,
        // so two points that differ only in that bit are handled alike.
        copyOfPoint[31] = (byte) (copyOfPoint[31] & 127);
        // Only the first seven entries of BANNED_PUBLIC_KEYS are compared, each against the masked
        // copy; a match throws with that entry in hex.
        for (int i = 0; i < 7; i++) {
            byte[][] bannedKeys = CurveBlacklist.BANNED_PUBLIC_KEYS;
            if (Bytes.equal(bannedKeys[i], copyOfPoint)) {
                throw new InvalidKeyException("Banned public key: ".concat(Hex.encode(bannedKeys[i])));
            }
        }
        
        // Expand the point into field limbs
        long[] X_1 = new long[10];
        // Each limb reads four little-endian bytes starting at EXPAND_START[j], shifts them right
        // by EXPAND_SHIFT[j] and keeps the bits of MASK[j & 1], so even and odd limbs use
        // alternating masks.
        for (int j = 0; j < 10; j++) {
            int i2 = Field25519.EXPAND_START[j];
            long low = (copyOfPoint[i2] & 255)
                    | ((long) (copyOfPoint[i2 + 1] & 255) << 8)
                    | ((long) (copyOfPoint[i2 + 2] & 255) << 16);
            X_1[j] = ((((long) (copyOfPoint[i2 + 3] & 255) << 24) | low)
                    >> Field25519.EXPAND_SHIFT[j])
                    & Field25519.MASK[j & 1];
        }
        
        // Montgomery ladder
        long[] pqX = new long[19];
        long[] pqZ = new long[19];
        pqZ[0] = 1L;
        long[] qX = new long[19];
        qX[0] = 1L;
        long[] qZ = new long[19];
        long[] pqX2 = new long[19];
        long[] pqZ2 = new long[19];
        pqZ2[0] = 1L;
        long[] qX2 = new long[19];
        long[] qZ2 = new long[19];
        qZ2[0] = 1L;
        System.arraycopy(X_1, 0, pqX, 0, 10);

        int i3 = 0;
        // Walks the 32 bytes from dScalar[31] down to dScalar[0], and each byte from bit 7 down to
        // bit 0, so the scalar is consumed most significant bit first over 256 steps.
        while (i3 < 32) {
            int ds = dScalar[32 - i3 - 1] & 255;
            while (bit < 8) {
                // swapConditional is called with this same c before the step and again on the
                // outputs after it, so the arithmetic in between is the same code for either bit
                // value.
                int c = (ds >> (7 - bit)) & 1;
                CurveBlacklist.swapConditional(qX, pqX, c);
                CurveBlacklist.swapConditional(qZ, pqZ, c);

                long[] X_2_copy = Arrays.copyOf(qX, 10);
                long[] fgBuf = new long[19];
                long[] iArr6 = new long[19];
                long[] iArr7 = new long[19];
                long[] mul0 = new long[19];
                long[] ABBA = new long[19];
                long[] BC = new long[19];
                long[] temp0 = new long[19];
                // qX and qZ become the sum and the difference of their old values, with X_2_copy
                // keeping the old qX; pqX and pqZ are treated the same way. The two cross products
                // then feed the addition half.
                Field25519.sum(qX, qX, qZ);
                Field25519.sub(qZ, X_2_copy, qZ);
                long[] Z_2_copy = Arrays.copyOf(pqX, 10);
                Field25519.sum(pqX, pqX, pqZ);
                Field25519.sub(pqZ, Z_2_copy, pqZ);
                Field25519.product(mul0, pqX, qZ);
                Field25519.product(ABBA, qX, pqZ);
                Field25519.reduceSizeByModularReduction(mul0);
                Field25519.reduceCoefficients(mul0);
                Field25519.reduceSizeByModularReduction(ABBA);
                Field25519.reduceCoefficients(ABBA);
                // previousPqX keeps the array pqX named at the start of the step, so it can serve
                // as the next step's pqX2 instead of allocating a new one.
                long[] previousPqX = pqX;
                System.arraycopy(mul0, 0, Z_2_copy, 0, 10);
                // Addition half: the sum and the difference of the cross products are squared. The
                // squared sum becomes the new pq x, and the squared difference times X_1 becomes
                // the new pq z.
                Field25519.sum(mul0, mul0, ABBA);
                Field25519.sub(ABBA, Z_2_copy, ABBA);
                Field25519.square(temp0, mul0);
                Field25519.square(BC, ABBA);
                Field25519.product(ABBA, BC, X_1);
                Field25519.reduceSizeByModularReduction(ABBA);
                Field25519.reduceCoefficients(ABBA);
                System.arraycopy(temp0, 0, pqX2, 0, 10);
                System.arraycopy(ABBA, 0, pqZ2, 0, 10);
                // Doubling half: with s the squared sum and d the squared difference, the new q x
                // is s·d and the new q z is (s - d)·((s - d)·121665 + s).
                Field25519.square(iArr6, qX);
                Field25519.square(iArr7, qZ);
                Field25519.product(qX2, iArr6, iArr7);
                Field25519.reduceSizeByModularReduction(qX2);
                Field25519.reduceCoefficients(qX2);
                Field25519.sub(iArr7, iArr6, iArr7);
                // Limbs 10 to 17 are zeroed so that reduceCoefficients sees only the ten scaled
                // limbs written below.
                Arrays.fill(fgBuf, 10, 18, 0L);
                for (int j = 0; j < 10; j++) {
                    fgBuf[j] = iArr7[j] * 121665L;
                }
                Field25519.reduceCoefficients(fgBuf);
                Field25519.sum(fgBuf, fgBuf, iArr6);
                Field25519.product(qZ2, iArr7, fgBuf);
                Field25519.reduceSizeByModularReduction(qZ2);
                Field25519.reduceCoefficients(qZ2);
                CurveBlacklist.swapConditional(qX2, pqX2, c);
                CurveBlacklist.swapConditional(qZ2, pqZ2, c);

                // Each working array swaps with its scratch partner, so the new values become the
                // next step's inputs and the old arrays are reused as outputs.
                bit++;
                pqX = pqX2;
                pqX2 = previousPqX;
                long[] temp;
                temp = qZ; qZ = qZ2; qZ2 = temp;
                temp = qX; qX = qX2; qX2 = temp;
                temp = pqZ; pqZ = pqZ2; pqZ2 = temp;
            }
            i3++;
            bit = 0;
        }
        
        // Invert the z coordinate
        long[] c3 = new long[10];
        long[] c4 = new long[10];
        long[] c5 = new long[10];
        long[] c6 = new long[10];
        long[] c8 = new long[10];
        long[] c9 = new long[10];
        long[] c10 = new long[10];
        long[] c11 = new long[10];
        long[] c12 = new long[10];
        long[] c13 = new long[10];
        long[] c14 = new long[10];
        // qZ is raised to p - 2 by a fixed chain of squarings and products. Each loop pass does
        // two squarings, so i6 running from 2 up to below 10, plus the two squarings before the
        // loop, gives 10 squarings in all. Here c4 = qZ^2 and c13 = qZ^8.
        Field25519.square(c4, qZ);
        Field25519.square(c14, c4);
        Field25519.square(c13, c14);
        // c5 = qZ^9 and c6 = qZ^11; c6 is used again in the last product.
        Field25519.mult(c5, c13, qZ);
        Field25519.mult(c6, c5, c4);
        Field25519.square(c13, c6);
        // c8 = qZ^(2^5 - 1), and five more squarings followed by a product give c9 = qZ^(2^10 -
        // 1).
        Field25519.mult(c8, c13, c5);
        Field25519.square(c13, c8);
        Field25519.square(c14, c13);
        Field25519.square(c13, c14);
        Field25519.square(c14, c13);
        Field25519.square(c13, c14);
        Field25519.mult(c9, c13, c8);
        Field25519.square(c13, c9);
        Field25519.square(c14, c13);
        int i6 = 2;
        while (i6 < 10) {
            Field25519.square(c13, c14);
            Field25519.square(c14, c13);
            i6 += 2;
        }
        // Each block doubles the run of ones in the exponent: c10 = qZ^(2^20 - 1), the next
        // product is qZ^(2^40 - 1), and c11 = qZ^(2^50 - 1).
        Field25519.mult(c10, c14, c9);
        Field25519.square(c13, c10);
        Field25519.square(c14, c13);
        i6 = 2;
        while (i6 < 20) {
            Field25519.square(c13, c14);
            Field25519.square(c14, c13);
            i6 += 2;
        }
        Field25519.mult(c13, c14, c10);
        Field25519.square(c14, c13);
        Field25519.square(c13, c14);
        i6 = 2;
        while (i6 < 10) {
            Field25519.square(c14, c13);
            Field25519.square(c13, c14);
            i6 += 2;
        }
        Field25519.mult(c11, c13, c9);
        Field25519.square(c13, c11);
        Field25519.square(c14, c13);
        i6 = 2;
        while (i6 < 50) {
            Field25519.square(c13, c14);
            Field25519.square(c14, c13);
            i6 += 2;
        }
        // c12 = qZ^(2^100 - 1), and after 100 more squarings c14 = qZ^(2^200 - 1).
        Field25519.mult(c12, c14, c11);
        Field25519.square(c14, c12);
        Field25519.square(c13, c14);
        i6 = 2;
        while (i6 < 100) {
            Field25519.square(c14, c13);
            Field25519.square(c13, c14);
            i6 += 2;
        }
        Field25519.mult(c14, c13, c12);
        Field25519.square(c13, c14);
        Field25519.square(c14, c13);
        i6 = 2;
        while (i6 < 50) {
            Field25519.square(c13, c14);
            Field25519.square(c14, c13);
            i6 += 2;
        }
        // After 50 squarings and the product with c11 this is qZ^(2^250 - 1). Five more squarings
        // give exponent 2^255 - 32, and the product with c6 (qZ^11) reaches 2^255 - 21, which is p
        // - 2 for p = 2^255 - 19.
        Field25519.mult(c13, c14, c11);
        Field25519.square(c14, c13);
        Field25519.square(c13, c14);
        Field25519.square(c14, c13);
        Field25519.square(c13, c14);
        Field25519.square(c14, c13);
        Field25519.mult(c3, c14, c6);
        // result = qX · qZ^(p-2), which is qX / qZ, the affine x of the scalar multiple.
        Field25519.mult(result, qX, c3);
        
        // Check that the result lies on the curve
        long[] curve25519P = new long[10];
        long[] curve25519Zero = new long[10];
        long[] curve25519Three = new long[11];
        long[] curve25519Four = new long[11];
        long[] curve25519Fifteen = new long[11];
        Field25519.mult(curve25519P, X_1, result);
        Field25519.sum(curve25519Zero, X_1, result);
        long[] curve25519Prime = new long[10];
        // 486662 is the A coefficient of Curve25519; it is added to X_1 + result to build one side
        // of the check.
        curve25519Prime[0] = 486662L;
        Field25519.sum(curve25519Four, curve25519Zero, curve25519Prime);
        Field25519.mult(curve25519Four, curve25519Four, pqZ);
        Field25519.sum(curve25519Four, curve25519Four, pqX);
        Field25519.mult(curve25519Four, curve25519Four, curve25519P);
        Field25519.mult(curve25519Four, curve25519Four, pqX);
        for (int i9 = 0; i9 < 10; i9++) {
            curve25519Three[i9] = curve25519Four[i9] * 4L;
        }
        Field25519.reduceCoefficients(curve25519Three);
        Field25519.mult(curve25519Four, curve25519P, pqZ);
        Field25519.sub(curve25519Four, curve25519Four, pqZ);
        Field25519.mult(curve25519Fifteen, curve25519Zero, pqX);
        Field25519.sum(curve25519Four, curve25519Four, curve25519Fifteen);
        Field25519.square(curve25519Four, curve25519Four);
        // Both sides are encoded with contract before comparing, so different limb forms of the
        // same field element compare equal. A mismatch throws rather than returning the encoded
        // result.
        if (!Bytes.equal(Field25519.contract(curve25519Three), Field25519.contract(curve25519Four))) {
            throw new IllegalStateException(
                    "Arithmetic error in curve multiplication with the " +
                            "public key: " + Hex.encode(point));
        }
        return Field25519.contract(result);
    }
    
    /**
     * Registers catching as a listener of future and returns it. The executor is wrapped in a
     * RejectionPropagatingExecutor together with catching, unless it is the very r8_2.INSTANCE
     * object, which is passed as it is. A null executor throws NullPointerException after catching
     * has been built.
     */
    public static ObservableFuture catchAsync(ObservableFuture future,
            Class cls, AsyncTransformer fallback,
            Executor executor) {
        AsyncCatchingFuture catching = new AsyncCatchingFuture(future, cls, fallback);
        Objects.requireNonNull(executor);
        future.addListener(catching,
                executor != com.google
                        .android.gms.internal.ads
                        .r8_2.INSTANCE
                        ? new RejectionPropagatingExecutor(executor, catching)
                        : executor);
        return catching;
    }
    
    /**
     * Uses the same wiring as catchAsync, but places a Transformer fallback in a CatchingFuture.
     */
    public static ObservableFuture catchFunction(ObservableFuture future,
            Class cls, Transformer fallback,
            Executor executor) {
        CatchingFuture catching = new CatchingFuture(future, cls, fallback);
        Objects.requireNonNull(executor);
        future.addListener(catching,
                executor != com.google
                        .android.gms.internal.ads
                        .r8_2.INSTANCE
                        ? new RejectionPropagatingExecutor(executor, catching)
                        : executor);
        return catching;
    }
    
    /**
     * The task goes to the executor at once, and the same object is returned as the future. An
     * exception thrown by execute propagates out of this call.
     */
    public static ObservableFuture submitAsync(AsyncSupplier supplier,
            Executor executor) {
        com.google.android.gms.internal.ads.a9_2 task =
                new com.google.android.gms.internal.ads.a9_2(supplier);
        executor.execute(task);
        return task;
    }
    
    /**
     * Builds a TransformFuture over future and registers it with the same executor wrapping rule
     * as catchAsync.
     */
    public static ObservableFuture transform(ObservableFuture future,
            Transformer transformer, Executor executor) {
        int i = com.google.android.gms.internal.ads.j8_2.y;
        Objects.requireNonNull(executor);
        TransformFuture transformed = new TransformFuture(future, transformer);
        future.addListener(transformed,
                executor != com.google
                        .android.gms.internal.ads
                        .r8_2.INSTANCE
                        ? new RejectionPropagatingExecutor(executor, transformed)
                        : executor);
        return transformed;
    }
    
    /**
     * transformer is checked for null before the future is built, and executor is checked before
     * the listener is added.
     */
    public static ObservableFuture transformAsync(ObservableFuture future,
            AsyncTransformer transformer, Executor executor) {
        int i = com.google.android.gms.internal.ads.j8_2.y;
        Objects.requireNonNull(transformer);
        AsyncTransformFuture transformed = new AsyncTransformFuture(future, transformer);
        Objects.requireNonNull(executor);
        future.addListener(transformed,
                executor != com.google
                        .android.gms.internal.ads
                        .r8_2.INSTANCE
                        ? new RejectionPropagatingExecutor(executor, transformed)
                        : executor);
        return transformed;
    }
    
    public static ObservableFuture immediateFailure(Throwable th) {
        Objects.requireNonNull(th);
        return new com.google.android.gms.internal.ads.v8_2(th);
    }
    
    /**
     * An ExecutionException is unwrapped: an Error cause is rethrown wrapped in s8_2, and any
     * other cause, including null, is wrapped in b9_2.
     */
    public static Object getUnchecked(Future future) {
        try {
            return com.google.android.gms.internal.ads.h0_2.c(future);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Error) {
                throw new com.google.android.gms.internal.ads.s8_2((Error) cause);
            }
            throw new com.google.android.gms.internal.ads.b9_2(cause);
        }
    }
    
    /**
     * Null shares the single NULL_FUTURE constant; any other value gets a new ImmediateFuture.
     */
    public static ObservableFuture immediateValue(Object t) {
        if (t == null) {
            return ImmediateFuture.NULL_FUTURE;
        }
        return new ImmediateFuture(t);
    }
    
    /**
     * A future that has already finished is returned as it is, with no timer. Otherwise
     * timeoutTask is scheduled after j units of timeUnit, and its handle is stored in
     * timeoutFuture.x. The same task is also added as a listener of future on r8_2.INSTANCE, and
     * the caller receives timeoutFuture rather than future.
     */
    public static ObservableFuture withTimeout(ObservableFuture future,
            long j, TimeUnit timeUnit,
            ScheduledExecutorService scheduledExecutorService) {
        if (future.isDone()) {
            return future;
        }
        com.google.android.gms.internal.ads.z8_2 timeoutFuture =
                new com.google.android.gms.internal.ads.z8_2(future);
        com.google.android.gms.internal.ads.y8_2 timeoutTask =
                new com.google.android.gms.internal.ads.y8_2(timeoutFuture);
        timeoutFuture.x = scheduledExecutorService.schedule(
                timeoutTask, j, timeUnit);
        future.addListener(timeoutTask,
                com.google.android.gms.internal.ads.r8_2.INSTANCE);
        return timeoutFuture;
    }
    
    /**
     * Throws IllegalStateException naming the future if it has not finished, so h0_2.c is only
     * reached for a done future; an ExecutionException propagates.
     */
    public static Object getDoneUnchecked(Future future)
            throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException(
                    com.google.android.gms.internal.ads.u_2.d("Future was expected to be done: %s",
                            future));
        }
        return com.google.android.gms.internal.ads.h0_2.c(future);
    }
    
    /**
     * iterable must be a Collection or the cast throws ClassCastException. Its elements pass
     * through y6_2.w into the returned p8_2.
     */
    public static ObservableFuture immediateListFuture(
            Iterable iterable) {
        UnmodifiableListIterator iterator = com.google.android.gms.internal.ads.y6_2.q;
        return new com.google.android.gms.internal.ads.p8_2(
                com.google.android.gms.internal.ads.y6_2.w((Collection) iterable));
    }
    
    /**
     * future must be a DelegatingFuture, because the listener is added to its delegate field.
     * callback is checked for null first.
     */
    public static void addListener(ObservableFuture future,
            ResultCallback callback, Executor executor) {
        Objects.requireNonNull(callback);
        CallbackRunnable listener = new CallbackRunnable(
                future, callback);
        ((DelegatingFuture) future).delegate.addListener(listener, executor);
    }
    
    /**
     * Checks iterable for null, casts it to Collection as immediateListFuture does, and passes
     * true as the combiner's first argument.
     */
    public static FutureCombiner wrapList(
            Iterable iterable) {
        UnmodifiableListIterator iterator = com.google.android.gms.internal.ads.y6_2.q;
        Objects.requireNonNull(iterable);
        return new FutureCombiner(true, com.google.android.gms.internal.ads.y6_2.w(
                (Collection) iterable));
    }
}
