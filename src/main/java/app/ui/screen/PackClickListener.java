/*
 * Click handler for a language item in a picker popup. The clicked view is disabled first, so
 * repeat taps do nothing while a dialog is open. If the item's translateStatus is not DONE, a
 * confirm-only dialog asks for the language pack, and either dialog button re-enables the view
 * through ViewEnabler. Otherwise the language is passed to onSelect and the popup closes.
 */
package app.ui.screen;

import android.view.View;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.galvodex.powerfultool.view.PopLanguageV;

import app.core.BaseBindingActivity;
import model.ItemViewModel;
import je.BaseTranslateViewModel;

/**
 * 点击选择语言的点击监听器
 */
public final class PackClickListener implements View.OnClickListener {
    public final ItemViewModel itemModel;
    public final PopLanguageV host;

    public PackClickListener(ItemViewModel itemViewModel, PopLanguageV context) {
        this.itemModel = itemViewModel;
        this.host = context;
    }

    @Override
    public final void onClick(View it) {
        // On the DONE path the view stays disabled, since the popup is dismissed right after.
        it.setEnabled(false);

        if (itemModel.translateStatus != BaseTranslateViewModel.TranslateStatus.DONE) {
            BaseBindingActivity owner = host.getOwner();

            String msg = "Please download the " + itemModel.language.getDisplayName() + " language pack first!";
            ViewEnabler cancelTask = new ViewEnabler(it, 0);
            ViewEnabler confirmTask = new ViewEnabler(it, 1);

            PopupInfo dialogBuilder = new PopupInfo();
            dialogBuilder.autoDismiss = Boolean.TRUE;
            dialogBuilder.isDestroyOnDismiss = true;

            ConfirmPopupView dialog = new ConfirmPopupView(owner, 0);
            dialog.title = "";
            dialog.content = msg;
            dialog.hint = null;
            dialog.cancelText = "";
            dialog.confirmText = "Got it!";
            dialog.confirmListener = confirmTask;
            dialog.cancelListener = cancelTask;
            // The cancel button is hidden, so its empty text is never shown.
            dialog.isHideCancel = true;
            dialog.popupInfo = dialogBuilder;
            dialog.show();
        } else {
            // Publishes the chosen language before the popup is dismissed.
            host.getOnSelect().invoke(itemModel.language);
            host.dismiss();
        }
    }
}
