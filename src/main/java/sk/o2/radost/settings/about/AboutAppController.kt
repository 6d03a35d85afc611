/*
 * Shows the about-app screen. It builds an AboutAppViewModel from the graph's factory and fills
 * static texts and click handlers once in setupViewModel. On each attach it collects the view
 * model's state into the version and install id views. Clicks on the rows and on links in the
 * legal notice go to the view model, which opens the matching URL through a ControllerIntentHelper
 * bound to this controller.
 */
package sk.o2.radost.settings.about

import android.app.Activity
import android.os.Bundle
import android.view.View
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.view.applyInsetsPadding
import sk.o2.base.view.ext.handleUrlClicks
import sk.o2.base.view.setHtmlText
import sk.o2.conductor.BaseController
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.settings.about.di.AboutAppControllerGraph
import sk.o2.text.Texts

class AboutAppController :
    BaseController<AboutAppControllerGraph, AboutAppViewModel, AboutAppViewBinding>(),
    Analytics.TracksScreenView {

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("O aplikácii", "dashboard")
    override val layoutId = R.layout.about_app
    override fun createBinding(view: View) = AboutAppViewBinding(view)
    override val parentGraphClass = AboutAppControllerGraph::class
    /**
     * Starts from an all-null State that the collectors fill once the install id and URLs arrive,
     * so the views must cope with nulls until then.
     */
    override fun createViewModel(graph: AboutAppControllerGraph) =
        graph.aboutAppViewModelFactory.let { factory ->
            AboutAppViewModel(
                AboutAppViewModel.State(null, null, null, null, null),
                factory.dispatcherProvider,
                factory.urlsRepository,
                factory.installIdProvider,
                factory.deviceMetadataProvider,
                ControllerIntentHelper(this),
                factory.clipboardHelper,
            )
        }

    override fun onViewAttached(
        activity: Activity,
        viewBinding: AboutAppViewBinding,
        viewModel: AboutAppViewModel,
        scope: ReusableMainScope,
    ) {
        // Collection is tied to the scope passed in for this attach, so each attach starts a new
        // collector over the current binding.
        scope.launch {
            viewModel.state.collect(AboutAppStateCollector(this@AboutAppController, viewBinding))
        }
    }

    override fun setupViewModel(
        activity: Activity,
        viewBinding: AboutAppViewBinding,
        viewModel: AboutAppViewModel,
        savedViewState: Bundle?,
    ) {
        with(viewBinding) {
            toolbar.localizedTitle = R.string.about_app_title
            termsOfServiceRow.setTitle(Texts.getText(R.string.about_app_terms_of_service))
            privacyPolicyRow.setTitle(Texts.getText(R.string.about_app_privacy_policy))
            openSourceLicensesRow.setTitle(Texts.getText(R.string.about_app_open_source_licenses))
            legalNoticeView.setHtmlText(R.string.about_app_legal_notice)
            // Back navigation removes this controller from its router.
            toolbar.setNavigationOnClickListener { router.popController(this@AboutAppController) }
            insetLayout.applyInsetsPadding(container)
            // The install id view gets the view model, while the version view gets the controller
            // and activity, so the two long presses use different constructors of one listener
            // class.
            installIdView.setOnLongClickListener(AboutAppLongClickListener(viewModel))
            versionNameView.setOnLongClickListener(AboutAppLongClickListener(this@AboutAppController, activity))
            // The three rows share one listener class and differ only by this index (0 open source
            // licences, 1 privacy policy, any other the terms), so each row must keep its own value.
            termsOfServiceRow.setOnClickListener(AboutAppLinkClickListener(viewModel, 2))
            privacyPolicyRow.setOnClickListener(AboutAppLinkClickListener(viewModel, 1))
            openSourceLicensesRow.setOnClickListener(AboutAppLinkClickListener(viewModel, 0))
            // Links inside the legal notice HTML are opened through the same view model method as
            // the three rows.
            legalNoticeView.handleUrlClicks(viewModel::intentToLink)
        }
    }
}
