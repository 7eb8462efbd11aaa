/*
 * Answers model queries for translation: listing downloaded language models, and downloading,
 * deleting or checking one model. Each per-model call returns an already-completed task for "en".
 * Other codes chain their work onto readyTask, taken from the ComponentRegistry, and run it on
 * bc.s_2.INSTANCE. a() starts one availability check per known language, joins them, and maps the
 * results back to the models.
 */
package translate.client;

import a0.v0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.model.qa_2;
import app.model.wb_2;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModel;

public final class ModelManager implements cc.i_2 {
    public final qa_2 trace = q8.a_2.g("translate");
    public final ModelStore modelStore;
    public final a9.i_2 readyTask;
    public final ModelLoaders loaders;

    public ModelManager(ModelStore modelStore, ComponentRegistry componentRegistry) {
        this.modelStore = modelStore;
        this.readyTask = componentRegistry.b.a;
        this.loaders = new ModelLoaders(modelStore);
    }

    @Override
    public final a9.i_2 a() {
        List<String> languages = dc.a_2.b();
        ArrayList models = new ArrayList<>(((q8.e_2) languages).s);
        ArrayList availabilityTasks = new ArrayList<>(((q8.e_2) languages).s);
        // models and availabilityTasks are filled in lockstep, so position i in both lists belongs
        // to the same language code.
        Iterator iterator = ((wb_2) languages).listIterator(0);
        while (iterator.hasNext()) {
            final String languageCode = (String) iterator.next();
            TranslateRemoteModel languageModel = new TranslateRemoteModel(languageCode);
            models.add(languageModel);
            availabilityTasks.add(isModelAvailable(languageModel));
        }
        // With no languages the result is an already-completed empty list, so there is no join
        // over zero tasks.
        a9.i_2 resultTask = availabilityTasks.isEmpty() ? a9.l_2.e(Collections.emptyList())
                : a9.l_2.f(availabilityTasks).i(a9.k_2.a, new a9.n_2(availabilityTasks, 0));
        return resultTask.h(new v0_2(models, 3));
    }

    @Override
    public final a9.i_2 b(RemoteModel modelR, DownloadConditions downloadReceiver) {
        TranslateRemoteModel model = (TranslateRemoteModel) modelR;
        // English is treated as always present: the download completes at once with null and never
        // touches readyTask.
        return model.e.equals("en")?a9.l_2.e(null):(readyTask.k(bc.s_2.INSTANCE, new i1.a_2(this, model,
                downloadReceiver)));
    }

    @Override
    public final a9.i_2 c(RemoteModel model) {
        return isModelAvailable((TranslateRemoteModel) model);
    }

    @Override
    public final a9.i_2 d(RemoteModel model) {
        TranslateRemoteModel languageModel = (TranslateRemoteModel) model;
        return languageModel.e.equals("en")? a9.l_2.e(null) :readyTask.i(bc.s_2.INSTANCE,
                        new e2.a_2(this, languageModel)
                ).b(new lb.d_2(this));
    }

    public final a9.i_2 isModelAvailable(TranslateRemoteModel model) {
        // For "en" the answer is true at once; other codes run DownloadedCheck after readyTask,
        // then continue through q3.d_2.
        return model.e.equals("en")?a9.l_2.e(true):(
                readyTask.i(bc.s_2.INSTANCE,
                            new DownloadedCheck(this, model)
                   ).b(new q3.d_2(this))
        );
    }
}
