/*
 * A view model that adds nothing to what BaseViewModel provides.
 */
package viewmodel

import je.BaseViewModel

class ProfilesViewModel : BaseViewModel()
