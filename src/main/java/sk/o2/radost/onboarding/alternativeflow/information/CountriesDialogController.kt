/*
 * Shows a bottom-sheet list of countries for choosing either a nationality or a country,
 * configured entirely through its argument bundle. The secondary constructor writes the
 * preselected ID and selector type into that bundle. createViewModel reads the ID back and builds
 * the view model through the DI component factory. onViewBindingCreated installs the title,
 * adapter, layout manager and divider. onViewAttached then collects view-model state into that
 * same adapter.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import sk.o2.analytics.Analytics
import sk.o2.base.di.ScopableComponent
import sk.o2.base.ui.DividerItemDecoration
import sk.o2.base.ui.SavedState
import sk.o2.base.ui.ViewBinding
import sk.o2.base.ui.ViewModel
import sk.o2.base.util.ext.ReusableMainScope
import sk.o2.base.util.ext.putEnum
import sk.o2.base.util.ext.setTextRes
import sk.o2.conductor.BaseCustomBottomSheetController
import sk.o2.radost.base.R as BaseR
import sk.o2.radost.onboarding.alternativeflow.R
import sk.o2.radost.onboarding.alternativeflow.information.di.CountriesDialogControllerComponent

class CountriesDialogController(bundle: Bundle) : BaseCustomBottomSheetController(bundle), Analytics.TracksScreenView {
    /**
     * Both values live only in args, so every later read, including selectorType on each access,
     * comes from this bundle.
     */
    constructor(defaultSelectedCountryId: String?, selectorType: SelectorType) : this(Bundle().apply {
        putString(KEY_DEFAULT_VALUE, defaultSelectedCountryId)
        putEnum(KEY_SELECTOR_TYPE, selectorType)
    })

    companion object {
        private const val KEY_DEFAULT_VALUE = "key.default_value"
        private const val KEY_SELECTOR_TYPE = "key.selector_type"
    }

    override val componentClass = CountriesDialogControllerComponent.ParentComponent::class

    override val layoutResId = R.layout.controller_countries

    override fun createBinding(dialog: Dialog): ViewBinding = CountriesDialogBinding(dialog)

    override fun createViewModel(component: ScopableComponent, savedStateHandle: SavedState?): ViewModel {
        // The cast throws ClassCastException unless the injected component is the type declared in
        // componentClass.
        component as CountriesDialogControllerComponent.ParentComponent
        // The secondary constructor accepts a null ID; then no country starts selected.
        val defaultSelectedCountryId = args.getString(KEY_DEFAULT_VALUE)
        return component.getCountriesDialogControllerComponentFactory()
            .create(this, defaultSelectedCountryId)
            .viewModel
    }

    override fun onViewAttached(activity: Activity, binding: ViewBinding, viewModel: ViewModel, uiScope: ReusableMainScope) {
        binding as CountriesDialogBinding
        viewModel as CountriesDialogViewModel

        uiScope.launch {
            viewModel.state.collect { state ->
                (binding.recyclerView.adapter as CountriesAdapter).apply {
                    countries = state.countries ?: emptyList()
                    selectedCountryId = state.selectedCountryId
                    // Both fields are set before this single notify, so rows rebind with the new
                    // list and selection together.
                    notifyDataSetChanged()
                }
                // The index is -1 when no country's id equals selectedCountryId, and 0 when the
                // list itself is null.
                binding.recyclerView.j0(state.countries?.indexOfFirst { it.id == state.selectedCountryId } ?: 0)
            }
        }
    }

    override fun onViewBindingCreated(activity: Activity, binding: ViewBinding, viewModel: ViewModel) {
        binding as CountriesDialogBinding
        viewModel as CountriesDialogViewModel

        // The when is exhaustive, so a new selector type must also get a title here and an
        // analytics name below.
        val title = when (selectorType) {
            SelectorType.NATIONALITY -> BaseR.string.customer_nationality_title
            SelectorType.COUNTRY -> BaseR.string.customer_country_title
        }

        setTextRes(binding.titleView, title)
        val countriesAdapter = CountriesAdapter(activity, CountriesDialogControllerClickListener(controller = this))
        binding.recyclerView.run {
            adapter = countriesAdapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // getDrawable returns a nullable value; the !! throws if the divider cannot be loaded.
            val divider = activity.getDrawable(BaseR.drawable.horizontal_divider)!!
            val padding = resources.getDimensionPixelSize(BaseR.dimen.default_padding)
            i(
                DividerItemDecoration(divider, padding, padding) {
                    // True only for the last row, e.g. position 4 when itemCount is 5.
                    it.bindingAdapterPosition >= adapter!!.itemCount - 1
                }
            )
        }
    }

    val selectorType: SelectorType
        get() {
            // Stored as the enum ordinal; a missing value falls back to nationality.
            val index = args.getInt(KEY_SELECTOR_TYPE, -1).takeIf { it >= 0 }
            // An ordinal outside entries throws IndexOutOfBoundsException rather than falling
            // back.
            val selectorType = index?.let { SelectorType.entries[it] }
            return selectorType ?: SelectorType.NATIONALITY
        }

    override val screenNameAndGroup: Analytics.ScreenNameAndGroup?
        get() = when (selectorType) {
            SelectorType.NATIONALITY -> Analytics.ScreenNameAndGroup("Štátna príslušnosť", "order")
            SelectorType.COUNTRY -> Analytics.ScreenNameAndGroup("Štát", "order")
        }

    enum class SelectorType {
        NATIONALITY, COUNTRY
    }
}
