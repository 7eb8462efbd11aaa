/*
 * Shows a bottom popup that lists every language the ML Kit translator offers, one row per
 * language. addInnerContent inflates the layout and creates a TranslateSettingsViewModel. onCreate
 * then seeds that model with the current source and target languages, attaches the adapter and
 * fills model.languages, whose observer copies the list into items and refreshes the RecyclerView.
 * Each row also watches the shared per-language LiveData in ModelStates, so its status icon can
 * spin while that language's model downloads. onDestroy removes these observers and stops the
 * visible rows' animators.
 */
package com.galvodex.powerfultool.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseBindingActivity
import binding.ItemLanguageBinding
import ui.binding.LanguageListBinding
import com.blankj.utilcode.util.Utils
import com.google.mlkit.nl.translate.TranslateLanguage
import com.lxj.xpopup.core.BottomPopupView
import com.galvodex.powerfultool.R
import model.LanguageItem
import translate.ModelStates
import app.ui.screen.AnimationUpdateHandler
import app.ui.screen.PackClickListener
import util.IconClick
import je.BaseTranslateViewModel
import je.TranslateSettingsViewModel
import com.google.mlkit.common.model.RemoteModelManager

@SuppressLint("ViewConstructor")
class PopLanguageV(
    val owner: BaseBindingActivity<*, *>,
    val needSelect: Boolean,
    val currentFrom: BaseTranslateViewModel.Language,
    val currentTo: BaseTranslateViewModel.Language,
    val onSelect: (BaseTranslateViewModel.Language) -> Unit,
) : BottomPopupView(owner) {
    /**
     * Backing list for LanguageAdapter. languagesObserver clears and refills it, so it always
     * mirrors the last value set on model.languages.
     */
    val items = ArrayList<LanguageItem>()
    /**
     * Both lateinit fields are set in addInnerContent. onCreate and onDestroy read them, and
     * reading either before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var model: TranslateSettingsViewModel
    lateinit var binding: LanguageListBinding

    init {
        RemoteModelManager.getInstance()
    }

    override fun addInnerContent() {
        binding = LanguageListBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer,
            false
        )

        val app = Utils.getApp()
        // create on the factory builds a new instance instead of fetching one from a
        // ViewModelStore, so each popup gets its own settings state.
        model = ViewModelProvider.AndroidViewModelFactory.getInstance(app)
            .create(TranslateSettingsViewModel::class.java)
        // Ties the layout's LiveData bindings to the host activity, so they update only while that
        // activity is started.
        binding.lifecycleOwner = owner
        binding.setVariable(1, model)

        bottomPopupContainer.addView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer was registered with the activity as owner, so it would outlive the popup
        // unless it is removed here.
        model.languages.removeObserver(languagesObserver)
        // The rows watch the shared model states with the activity's lifecycle too; they go with
        // the popup, and so does any spinning indicator.
        ModelStates.states.values.forEach { it.removeObservers(owner) }
        // Only rows currently attached to the list are reached. The cast holds because
        // LanguageAdapter creates every holder.
        binding.languageList.forEach { (binding.languageList.getChildViewHolder(it) as LanguageViewHolder).animator.cancel() }
    }

    override fun onCreate() {
        // The observer is registered before languages is set below, so the first list reaches it;
        // with the activity started, setValue delivers it at once.
        model.languages.observe(owner, languagesObserver)
        model.languageChanged.value = needSelect
        model.sourceLanguage2.value = currentFrom
        model.targetLanguage2.value = currentTo
        binding.languageList.apply {
            adapter = LanguageAdapter()
            layoutManager = LinearLayoutManager(owner)
        }
        // Builds one Language per code from getAllLanguages. Setting the value fires
        // languagesObserver, which fills items and notifies the adapter attached just above.
        model.languages.value = TranslateLanguage.getAllLanguages().map { BaseTranslateViewModel.Language(it) }
    }

    // Rebuilds the item list whenever the language list changes
    @SuppressLint("NotifyDataSetChanged")
    val languagesObserver = Observer<List<BaseTranslateViewModel.Language>> { languages ->
        items.clear()
        languages.mapTo(items) { LanguageItem(it) }
        // The whole list is replaced, so a full refresh is used; the ?. skips the notify when no
        // adapter is set yet.
        binding.languageList.adapter?.notifyDataSetChanged()
    }

    inner class LanguageAdapter : RecyclerView.Adapter<LanguageViewHolder>() {
        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
            val item = items[position]
            holder.binding.apply {
                root.setOnClickListener(PackClickListener(item, this@PopLanguageV))
                iconView.setOnClickListener(IconClick(item))
                lifecycleOwner = owner
                setVariable(1, item)
                executePendingBindings()
                // Stop watching the model state of the previously bound language
                ModelStates.states[holder.item?.language?.code ?: ""]?.removeObserver(holder.observer)
                holder.item = item
                val lang = item.language.code
                // getOrPut stores an empty MutableLiveData the first time a code is bound, so
                // later binds of the same language get the same instance.
                val liveData = ModelStates.states.getOrPut(lang) { MutableLiveData() }
                // Drops every observer this activity holds on the LiveData, including one left by
                // another row that showed this language. As a result, only the latest bound row
                // reacts to it.
                if (liveData.hasObservers()) {
                    liveData.removeObservers(owner)
                }
                liveData.observe(owner, holder.observer)
                ModelStates.refresh(lang)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
            val binding = ItemLanguageBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return LanguageViewHolder(binding)
        }
    }

    inner class LanguageViewHolder(val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * One full turn (0 to 360) every 500 ms, repeating until cancelled. The values reach the
         * icon through animatorUpdateListener.
         */
        var animator: ValueAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 500L
            repeatCount = ValueAnimator.INFINITE
        }
        /**
         * The language this holder last showed. onBindViewHolder reads it to detach from that
         * language's LiveData before replacing it.
         */
        var item: LanguageItem? = null
        var animatorUpdateListener: ValueAnimator.AnimatorUpdateListener = AnimationUpdateHandler(this)

        // Spins the indicator while the language model is being downloaded
        val observer = Observer<ModelStates.State> { state ->
            animator.removeUpdateListener(animatorUpdateListener)
            animator.cancel()
            item?.apply { translateStatus = state.status; statusIconRotation = 0f; update() }
            if (state == ModelStates.State.DOWNLOADING) {
                animator.addUpdateListener(animatorUpdateListener)
                animator.start()
            }
        }
    }
}
