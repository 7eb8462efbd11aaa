/*
 * Lists proxy profiles in a two-column grid and lets the user pick one. onCreate loads the default
 * profile plus every normal profile in a coroutine and marks the one matching
 * VpnStateManager.activeProfile as selected. ProfileAdapter's click callback then either asks to
 * disconnect or returns the choice to the caller. Separately, an ad is loaded under a fixed key
 * and kept in pendingProxy. If that ad is present, onBackPressed shows it before closing instead
 * of going straight back.
 */
package com.galvodex.powerfultool.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import adtarget.ShowTargetFactory
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.ItemProfileBinding
import ui.binding.ProfilesBinding
import com.galvodex.powerfultool.R
import com.galvodex.powerfultool.ad.client.target.LoadTarget
import com.galvodex.powerfultool.v.ConnectionState
import com.galvodex.powerfultool.v.ProxyProfile
import kotlinx.coroutines.launch
import model.ProfileItem
import app.core.BaseBindingActivity
import app.ui.screen.SelectProfileAction
import app.ui.onClickGoBack
import app.ui.setDebouncedClickListener
import app.ui.showConfirmDialog
import viewmodel.ProfilesViewModel
import app.vpn.ProfileRepository
import app.vpn.ProxyProfiles
import app.vpn.VpnStateManager

class ProfilesV : BaseBindingActivity<ProfilesBinding, ProfilesViewModel>(
    R.layout.activity_profiles,
    ProfilesViewModel::class.java
) {
    /**
     * Profile the caller passed in. The as? cast yields null if the extra is missing or of another
     * type, and then no profile matches it.
     */
    private val defaultProxy by lazy { intent.getSerializableExtra("INTENT_KEY_DEFAULT_PROXY") as? ProxyProfile }
    /**
     * Holds the loaded ad object, not a profile. It is null until the LoadTarget listener fires,
     * and it decides which path onBackPressed takes.
     */
    private var pendingProxy: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutBinding.apply {
            imageView.onClickGoBack()
            // Runs in lifecycleScope, so loading is cancelled if the activity is destroyed first.
            lifecycleScope.launch {
                // The default profile is always first, so it fills the top-left cell.
                val profiles = listOf(ProxyProfiles.getDefaultProfile()) +
                        ProfileRepository.shared.listAllNormalProfiles()
                val currentProfile = VpnStateManager.activeProfile
                val items = profiles.map {
                    ProfileItem(it).apply {
                        // && binds tighter than ||. A row is selected when host and port both
                        // match, or when both it and the active profile have type 0, whatever
                        // their hosts.
                        this.selected = currentProfile.host == it.host && currentProfile.port == it.port
                                || it.type == 0 && currentProfile.type == 0
                        update()
                    }
                }
                // Two decorations draw the vertical and horizontal grid lines. If a drawable is
                // missing, that decoration keeps its default divider.
                profilesList.apply {
                    DividerItemDecoration(this@ProfilesV, DividerItemDecoration.HORIZONTAL)
                        .also { decoration ->
                            ContextCompat.getDrawable(
                                this@ProfilesV, R.drawable.divider_profile_horizontal
                            )?.let { decoration.setDrawable(it) }
                        }.also { addItemDecoration(it) }
                    DividerItemDecoration(this@ProfilesV, DividerItemDecoration.VERTICAL)
                        .also { decoration ->
                            ContextCompat.getDrawable(
                                this@ProfilesV, R.drawable.divider_profile_vertical
                            )?.let { decoration.setDrawable(it) }
                        }.also { addItemDecoration(it) }
                    layoutManager = GridLayoutManager(this@ProfilesV, 2)
                    adapter = ProfileAdapter(items, this@ProfilesV) {
                        when (VpnStateManager.state) {
                            ConnectionState.Connected -> {
                                // Picking the profile given as defaultProxy while connected does
                                // nothing; the match uses ProxyProfile equality.
                                if (it != defaultProxy) {
                                    // Disconnecting is deferred to SelectProfileAction, which the
                                    // dialog runs once the user confirms.
                                    this@ProfilesV.showConfirmDialog(
                                        "Are you sure to disconnect current server?",
                                        "Disconnect",
                                        SelectProfileAction(this@ProfilesV, it)
                                    )
                                }
                            }

                            else -> {
                                // In any other state, the pick goes back to the launching activity
                                // under RESULT_KEY_NEW_PROXY with result code 500, and the screen
                                // closes.
                                val result = VpnMainV.ProfileSelectContract.Result(it, true)
                                val intent = Intent()
                                intent.putExtra("RESULT_KEY_NEW_PROXY", result)
                                setResult(500, intent)
                                finish()
                            }
                        }
                    }
                }
            }
            // The ad load runs apart from the profile coroutine, so either may finish first.
            LoadTarget("wet_ad_p_b").apply {
                setOwner(this@ProfilesV)
                setListener { ad ->
                    pendingProxy = ad
                }
                load()
            }
        }
    }

    class ProfileAdapter(
        private val items: List<ProfileItem>,
        private val owner: LifecycleOwner,
        val onProfileClick: (ProxyProfile) -> Unit
    ) : RecyclerView.Adapter<ProfileViewHolder>() {
        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
            holder.binding.apply {
                // Lets LiveData inside the bound ProfileItem update the row while the owner is
                // started.
                lifecycleOwner = owner
                // The lambda captures position from this bind and reads items at click time.
                root.setDebouncedClickListener {
                    onProfileClick.invoke(items[position].profile)
                }
                setVariable(1, items[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
            return ProfileViewHolder(
                ItemProfileBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            )
        }
    }

    class ProfileViewHolder(val binding: ItemProfileBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBackPressed() {
        /**
         * With an ad loaded, back shows it through ShowTargetFactory and finishes the activity
         * once it appears. Because also returns the non-null ad, super.onBackPressed runs only
         * when pendingProxy is null.
         */
        pendingProxy?.also { ad ->
            ShowTargetFactory("wet_ad_p_b").create(this).also {
                it.setAd(ad)
                it.setOnShow {
                    finish()
                }
                it.load()
            }
        } ?: super.onBackPressed()
    }

}
