/*
 * Shows the fields read from a scanned identity document in a two-column grid, lets the user
 * correct one text field or pick a country in an edit overlay, and reflects the view model's
 * validation and submission state. In onViewAttached, each state emission rebuilds the page
 * drawables, the adapter items and the subtitle, and a change of reviewState switches between the
 * processing overlay, the error panel and the idle view. setupUI wires the buttons and the adapter
 * listener. Its onFieldEdit and onComboEdit open the overlay with two fade animators and a layout
 * listener. validateEditedField and saveComboItem send the edit to the view model and close the
 * overlay through resetEditViews. resetEditViews reads the animators and listener that the edit
 * handlers assign, so it relies on an edit having been opened first.
 */
package sk.o2.ocr.ui.documentreview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.TransitionManager
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.di.Components
import sk.o2.base.util.ext.ReusableMainScope
import sk.o2.conductor.AnalyticsComponent
import sk.o2.conductor.BaseController
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemCombo
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemField
import sk.o2.ocr.data.model.documentreview.ReviewFieldId
import sk.o2.ocr.data.model.processdocument.DocumentPage
import sk.o2.ocr.ui.view.DocumentReviewEditText
import sk.o2.ocr.utils.OcrValidationUtils
import sk.o2.radost.base.R
import sk.o2.radost.base.ui.viewExtTransition
import sk.o2.radost.onboarding.bitmapFromBytes
import sk.o2.radost.onboarding.ReviewError.*
import sk.o2.base.util.fromHtml
import sk.o2.base.util.ext.setTextRes
import sk.o2.text.Texts
import sk.o2.ocr.ui.documentreview.di.DocumentReviewControllerParentComponent

/**
 * Uses Void as the saved-state type, so createViewModel never gets saved state. It reports its
 * screen view through getScreenNameAndGroup.
 */
internal class DocumentReviewController :
    BaseController<DocumentReviewViewBinding, DocumentReviewViewModel, DocumentReviewControllerParentComponent, Void>(),
    Analytics.TracksScreenView {

    private val defaultScale = 0.5f

    private lateinit var reviewAdapter: DocumentReviewAdapter
    /**
     * Holds whichever layout listener the last opened edit attached to the image container, so
     * that resetEditViews removes that same instance.
     */
    private lateinit var documentImageDetailListener: View.OnLayoutChangeListener
    /**
     * Kept as a field so resetEditViews can cancel it if it is still running when the overlay
     * closes.
     */
    private lateinit var editFrameViewAnimator: ObjectAnimator
    private lateinit var editContainerViewAnimator: ObjectAnimator
    /**
     * Rebuilt on every state emission that carries data. onFieldEdit reads it, so a field edit
     * needs at least one such emission first.
     */
    private lateinit var frontPageDrawable: Drawable
    private lateinit var backPageDrawable: Drawable
    /**
     * Set to true only by onComboEdit and cleared by saveComboItem and resetEditViews. handleBack
     * uses it to decide whether Back closes the overlay.
     */
    private var editing = false

    override fun getLayoutId(): Int {
        return sk.o2.ocr.R.layout.controller_document_review
    }

    override fun createViewBinding(view: View): DocumentReviewViewBinding {
        return DocumentReviewViewBinding(view)
    }

    override fun createViewModel(
        component: DocumentReviewControllerParentComponent,
        savedState: Void?
    ): DocumentReviewViewModel {
        // The factory builds a per-controller component bound to this controller, and the view
        // model is taken from it.
        return component.documentReviewControllerComponentFactory.create(this).viewModel
    }

    override fun onViewAttached(
        activity: Activity,
        binding: DocumentReviewViewBinding,
        viewModel: DocumentReviewViewModel,
        scope: ReusableMainScope
    ) {
        // Local to this attach, so the first emission after each attach counts as a change of
        // reviewState and is shown without a transition.
        var prevState: DocumentReviewViewModel.State? = null
        scope.launch {
            viewModel.state.collect { state ->
                if (state.data != null) {
                    // The page bytes are decoded again on every emission with data, not only when
                    // the pages change.
                    val frontBitmap = state.data.frontPage.bitmapFromBytes()
                    frontPageDrawable = RoundedBitmapDrawableFactory
                        .create(activity.resources, frontBitmap).apply {
                            // The corner radius is 6% of the shorter bitmap side. For example, a
                            // 1000x600 bitmap gets 600 * 0.06 = 36 px.
                            val radius = minOf(frontBitmap.width, frontBitmap.height)
                            cornerRadius = radius * 0.06f
                        }

                    val backBitmap = state.data.backPage.bitmapFromBytes()
                    backPageDrawable = RoundedBitmapDrawableFactory
                        .create(activity.resources, backBitmap).apply {
                            val radius = minOf(backBitmap.width, backBitmap.height)
                            cornerRadius = radius * 0.06f
                        }

                    // reviewAdapter is created in setupUI using the activity, so the adapter is
                    // only touched while the controller has an activity.
                    if (this@DocumentReviewController.activity != null) {
                        // buildItems is called separately here and in the validation loop below,
                        // so the adapter and the check each work on their own list.
                        reviewAdapter.items = state.data.buildItems()
                        reviewAdapter.notifyDataSetChanged()
                    }

                    // Every field has to pass its own checks before the mandatory fields are checked one by one
                    var isDocumentValid = true
                    for (item in state.data.buildItems()) {
                        if (item is DocumentReviewItemField) {
                            // A ZIP field's own isValid rule counts only when the document is
                            // judged Slovak. Its error and warning flags count for every document.
                            if (item.id != "ZIP" || OcrValidationUtils.isSlovakDocument(state.data)) {
                                isDocumentValid = item.isValid() && isDocumentValid
                            }
                            // A single field with an error or warning flag makes the whole
                            // document invalid, even if its value passes isValid.
                            isDocumentValid = !item.error && !item.warning && isDocumentValid
                        }
                    }
                    // Each lookup below is cast to a non-null type, so a missing key, or an item
                    // of the other class, throws instead of failing validation.
                    val fields = state.data.fields
                    // Each validator is on the left of &&, so every check runs even after an
                    // earlier one has failed. Only the combined result changes.
                    var documentResult = OcrValidationUtils.validateNotEmpty(fields[ReviewFieldId.DOCUMENT_NUMBER] as DocumentReviewItemField) && isDocumentValid
                    documentResult = OcrValidationUtils.validateNotEmpty(fields[ReviewFieldId.GIVEN_NAMES] as DocumentReviewItemField) && documentResult
                    documentResult = OcrValidationUtils.validateNotEmpty(fields[ReviewFieldId.SURNAME] as DocumentReviewItemField) && documentResult
                    documentResult = OcrValidationUtils.validateNotEmpty(fields[ReviewFieldId.REGISTER_NUMBER] as DocumentReviewItemField) && documentResult
                    documentResult = OcrValidationUtils.validateNotEmpty(fields[ReviewFieldId.CITY] as DocumentReviewItemField) && documentResult
                    documentResult = OcrValidationUtils.validateNotEmpty(fields[ReviewFieldId.STREET] as DocumentReviewItemField) && documentResult
                    documentResult = OcrValidationUtils.validateNotEmpty(fields[ReviewFieldId.ZIP] as DocumentReviewItemField) && documentResult
                    // The STATE combo only has to have a non-empty value. It has no format check.
                    documentResult = (fields[ReviewFieldId.STATE] as DocumentReviewItemCombo).value.isNotEmpty() && documentResult
                    documentResult = OcrValidationUtils.validatePersonalNumber(fields[ReviewFieldId.PERSONAL_NUMBER] as DocumentReviewItemField) && documentResult
                    documentResult = OcrValidationUtils.validateMrzDate(fields[ReviewFieldId.DATE_OF_EXPIRY] as DocumentReviewItemField, state.data) && documentResult

                    // The subtitle reflects the combined result of the per-field pass and the
                    // mandatory-field checks.
                    if (documentResult) {
                        binding.reviewSubtitleTextView.setTextRes(R.string.document_review_ok_subtitle)
                    } else {
                        binding.reviewSubtitleTextView.setTextRes(R.string.document_review_check_subtitle)
                    }
                }
                // The panels are switched only when reviewState differs from the previous
                // emission, so data-only updates leave the error and processing views alone.
                if (state.reviewState != prevState?.reviewState) {
                    // There is no animation on the first emission, when prevState is null. Only
                    // later changes animate inside the error container.
                    if (prevState?.reviewState != null) {
                        TransitionManager.beginDelayedTransition(binding.errorContainer, viewExtTransition)
                    }
                    when (state.reviewState) {
                        is ReviewState.Error -> {
                            // The overlay is reached through the nullable viewBinding, while the
                            // error views use the binding passed to this attach.
                            viewBinding?.processingOverlay?.isVisible = false
                            binding.errorContainer.isVisible = true

                            binding.errorTitleTextView.setTextRes(
                                when (state.reviewState.reviewError) {
                                    // PATTERN_MISMATCH and INVALID share the input/output error
                                    // title. Every other error gets the general title.
                                    PATTERN_MISMATCH,
                                    INVALID,
                                    -> R.string.io_error_dialog_title
                                    else -> R.string.general_error_dialog_title
                                }
                            )

                            binding.errorMessageTextView.text = fromHtml(
                                Texts.getString(
                                    when (state.reviewState.reviewError) {
                                        PATTERN_MISMATCH,
                                        INVALID,
                                        -> R.string.io_error_dialog_message
                                        ERROR_AGE_CHECK -> R.string.document_review_age_check_error_message
                                        ERROR_MOI_ID_ERROR -> R.string.moi_data_check_ID_fail_message
                                        ERROR_MOI_DATA_ERROR -> R.string.moi_data_check_data_fail_message
                                        ERROR_MOI_GENERAL_ERROR -> R.string.moi_data_check_general_fail_message
                                        ERROR_MOI_DATE_EXPIRED -> R.string.moi_data_check_expired_fail_message
                                        ERROR_MOI_IS_DEAD -> R.string.moi_data_check_dead_fail_message
                                        ERROR_MOI_NOT_ELIGIBLE -> R.string.moi_data_check_eligible_fail_message
                                        ERROR_MOI_NOT_ENROLLED_IN_RESIDENCE -> R.string.moi_data_check_residence_fail_message
                                        ERROR_MOI_CITY_NOT_MATCH -> R.string.moi_data_check_city_fail_message
                                        ERROR_MOI_STREET_NOT_MATCH -> R.string.moi_data_check_street_fail_message
                                        ERROR_MOI_REGISTER_NUMBER_NOT_MATCH -> R.string.moi_data_check_register_number_fail_message
                                        ERROR_MOI_STREET_NUMBER_NOT_MATCH -> R.string.moi_data_check_street_number_fail_message
                                        ERROR_MOI_BL_FACEMAP -> R.string.moi_data_check_bl_facereco_fail_message
                                        ERROR_OCR_MISSING -> R.string.document_review_check_data_message
                                    }
                                )
                            )
                            // The listeners are set again each time the error state is entered.
                            // Retry submits the document again, and cancel hands back navigation
                            // to the view model.
                            binding.retryButton.setOnClickListener { confirmDocument() }
                            binding.cancel2Button.setOnClickListener { this@DocumentReviewController.viewModel.backClicked() }
                        }
                        // While processing, the overlay is shown and any error panel is hidden.
                        ReviewState.Processing -> {
                            viewBinding?.processingOverlay?.isVisible = true
                            binding.errorContainer.isVisible = false
                        }
                        ReviewState.Idle -> {
                            viewBinding?.processingOverlay?.isVisible = false
                            binding.errorContainer.isVisible = false
                        }
                        else -> {}
                    }
                }
                // Updated after the state is handled, so the next emission compares against this
                // one.
                prevState = state
            }
        }
    }

    override fun setupUI(activity: Activity, binding: DocumentReviewViewBinding, viewModel: DocumentReviewViewModel, savedViewState: Bundle?) {
        // Toolbar navigation leaves the screen directly, without going through handleBack.
        binding.toolbar.setNavigationOnClickListener {
            router.popController(this)
        }

        binding.toolbar.setLocalizedTitle(R.string.document_review_title)

        // When the edit text reports that it is done, the overlay closes without saving through
        // validateEditedField.
        binding.documentReviewEditText.setReviewItemDoneListener(object : DocumentReviewEditText.Listener {
            override fun onReviewItemDone() {
                resetEditViews()
            }
        })

        // Focus is cleared and the keyboard hidden before the overlay is torn down, so the
        // keyboard does not stay open over the grid.
        binding.backButton.setOnClickListener {
            binding.documentReviewEditText.clearFocus()
            hideKeyboard()
            resetEditViews()
        }
        binding.confirmButton.setOnClickListener { confirmDocument() }
        binding.cancelButton.setOnClickListener { router.popController(this) }

        // Needs an attached activity, because activity is dereferenced with !!.
        reviewAdapter = DocumentReviewAdapter(
            this.activity!!,
            object : DocumentReviewAdapter.ReviewItemListener {

                // Opens the overlay for a text field. It sets up the detail image, title, initial
                // text and save actions, then fades in the frame and, later, the edit container.
                override fun onFieldEdit(item: DocumentReviewItemField) {
                    // UI
                    binding.confirmButton.isVisible = false
                    binding.documentReviewEditText.isVisible = true
                    // Fields on the FRONT page show the front drawable. Fields on any other page
                    // show the back drawable.
                    if (item.documentPage == DocumentPage.FRONT) {
                        binding.documentImageDetailImageView.setImageDrawable(frontPageDrawable)
                    } else
                        binding.documentImageDetailImageView.setImageDrawable(backPageDrawable)
                    // A new listener is created for each edit and stored, so resetEditViews can
                    // remove exactly this one from the container.
                    documentImageDetailListener = DocumentImageDetailListener(binding, this@DocumentReviewController, item)
                    binding.documentImageDetailContainer.addOnLayoutChangeListener(documentImageDetailListener)
                    val editTitleRes = item.editTitleRes
                    // Prefers the field's dedicated edit title and falls back to its display name.
                    val title = if (editTitleRes != null) {
                        this@DocumentReviewController.activity!!.getString(editTitleRes)
                    } else {
                        this@DocumentReviewController.activity!!.getString(item.nameRes)
                    }
                    val editTitle = this@DocumentReviewController.activity!!.getString(R.string.document_review_edit_title_text, title)
                    binding.editTitleTextView.text = editTitle
                    // The formatted edit title is sent as its own screen view in the "order"
                    // group, separate from the controller's main screen name.
                    Components.get(AnalyticsComponent::class).analytics.sendScreenView(
                        editTitle,
                        group = "order"
                    )
                    // Prefilled text priority is the user's earlier entry, then a confirmed value,
                    // then the raw recognized value.
                    if (item.userValue != null) binding.documentReviewEditText.setText(item.userValue)
                    else if (item.confirmedValue != null) binding.documentReviewEditText.setText(item.confirmedValue)
                    else binding.documentReviewEditText.setText(item.value)

                    // The save button and the keyboard action both run the same validation. The
                    // editor listener returns true to consume the action.
                    binding.saveButton.setOnClickListener { validateEditedField(binding, item) }

                    binding.documentReviewEditText.setOnEditorActionListener { _, _, _ ->
                        validateEditedField(binding, item)
                        true
                    }
                    binding.documentReviewEditText.requestFocus()

                    // ANIM
                    editFrameViewAnimator = ObjectAnimator.ofFloat(binding.editFrame, "alpha", 0f, 1f).apply {
                        duration = 150
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                binding.editFrame.visibility = View.VISIBLE
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }
                    editFrameViewAnimator.start()

                    // UI
                    viewBinding?.let { binding ->
                        val imm = this@DocumentReviewController.activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(binding.documentReviewEditText, InputMethodManager.SHOW_IMPLICIT)
                    }

                    // ANIM
                    editContainerViewAnimator = ObjectAnimator.ofFloat(binding.editContainer, "alpha", 0f, 1f).apply {
                        startDelay = 300
                        duration = 150
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                binding.editContainer.visibility = View.VISIBLE
                                // Front-page fields show the cropped document image. BACK-page
                                // fields hide it and show an explanatory subtitle instead.
                                val isVisible = item.documentPage != DocumentPage.BACK
                                binding.documentImageDetailContainer.isVisible = isVisible
                                binding.editSubtitleTextView.isVisible = !isVisible
                                if (!isVisible) {
                                    // ZIP and STATE get a different subtitle text from the other
                                    // back-page fields.
                                    if ((item.id == "ZIP") || (item.id == "STATE")) {
                                        binding.editSubtitleTextView.setTextRes(R.string.document_review_noid_address_edit_text)
                                    } else
                                        binding.editSubtitleTextView.setTextRes(R.string.document_review_id_address_edit_text)
                                }
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                val scrollView = binding.scrollView
                                // If the scroll view is already laid out, e is called at once.
                                // Otherwise the call waits for its next layout.
                                if (scrollView.isLaidOut && !scrollView.isLayoutRequested) {
                                    scrollView.e(View.FOCUS_DOWN)
                                } else {
                                    scrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                        override fun onLayoutChange(
                                            view: View,
                                            left: Int,
                                            top: Int,
                                            right: Int,
                                            bottom: Int,
                                            oldLeft: Int,
                                            oldTop: Int,
                                            oldRight: Int,
                                            oldBottom: Int
                                        ) {
                                            // The listener removes itself first, so e runs only
                                            // once, on the first layout after the animation.
                                            view.removeOnLayoutChangeListener(this)
                                            binding.scrollView.e(View.FOCUS_DOWN)
                                        }
                                    })
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }
                    editContainerViewAnimator.start()
                }

                override fun onComboEdit(item: DocumentReviewItemCombo) {
                    // Only combo edits set this flag, so handleBack closes the overlay instead of
                    // leaving.
                    editing = true

                    // UI
                    binding.confirmButton.isVisible = false
                    // The text field is hidden because a combo is chosen from the dropdown
                    // instead.
                    binding.documentReviewEditText.isVisible = false

                    // A mutable holder shared by the dropdown click listener and the save
                    // listener. It starts as the edited item and changes with each selection until
                    // save.
                    val updatedItem = Ref.ObjectRef<DocumentReviewItemCombo>().also { combo -> combo.element = item }

                    // The list of choices comes from the countries in state, each turned into a
                    // STATE combo with its code and name. When countries is null, a fixed list of
                    // six built from string resources is used.
                    val countryPairs = (this@DocumentReviewController.viewModel as DocumentReviewViewModel).state.value.let { state ->
                        state.countries?.map { pairs ->
                            pairs.let {
                                DocumentReviewItemCombo(R.string.review_state_text, "STATE", pairs.code, pairs.name, true)
                            }
                        } ?: listOf(
                            DocumentReviewItemCombo(R.string.review_state_text, "STATE", Texts.getString(R.string.svk_state_code_text), Texts.getString(R.string.svk_state_text), true),
                            DocumentReviewItemCombo(R.string.review_state_text, "STATE", Texts.getString(R.string.at_state_code_text), Texts.getString(R.string.at_state_text), true),
                            DocumentReviewItemCombo(R.string.review_state_text, "STATE", Texts.getString(R.string.hu_state_code_text), Texts.getString(R.string.hu_state_text), true),
                            DocumentReviewItemCombo(R.string.review_state_text, "STATE", Texts.getString(R.string.cz_state_code_text), Texts.getString(R.string.cz_state_text), true),
                            DocumentReviewItemCombo(R.string.review_state_text, "STATE", Texts.getString(R.string.pl_state_code_text), Texts.getString(R.string.pl_state_text), true),
                            DocumentReviewItemCombo(R.string.review_state_text, "STATE", Texts.getString(R.string.ua_state_code_text), Texts.getString(R.string.ua_state_text), true),
                        )
                    }

                    val adapter = ArrayAdapter(this@DocumentReviewController.activity!!, android.R.layout.simple_list_item_1, countryPairs)
                    // indexOf depends on how DocumentReviewItemCombo defines equality. If nothing
                    // matches, the result is -1, getOrNull gives null, and the edited item's own
                    // text is shown.
                    val checkedPosition = countryPairs.indexOf(updatedItem.element)
                    binding.dropdownAutoCompleteTextView.apply {
                        setAdapter(adapter)
                        // Passing false sets the text without filtering the dropdown list, so all
                        // choices stay offered.
                        setText((countryPairs.getOrNull(checkedPosition) ?: updatedItem.element).toString(), false)
                        // Selecting an entry only changes the holder. The view model is not
                        // updated until save is pressed.
                        setOnItemClickListener { _, _, pos, _ ->
                            updatedItem.element = countryPairs[pos]
                        }
                    }

                    // UI
                    documentImageDetailListener = ComboDocumentImageListener(this@DocumentReviewController, binding)
                    binding.documentImageDetailContainer.addOnLayoutChangeListener(documentImageDetailListener)
                    // The title is built from the item's index resource, not from editTitleRes or
                    // nameRes as for text fields.
                    binding.editTitleTextView.text = Texts.getFormattedString(R.string.document_review_edit_title_text, Texts.getString(item.index))

                    binding.saveButton.setOnClickListener {
                        // Saves whatever selection the holder has when pressed, even if the user
                        // never changed it.
                        saveComboItem(updatedItem)
                    }
                    // ANIM
                    editFrameViewAnimator = ObjectAnimator.ofFloat(binding.editFrame, "alpha", 0f, 1f).apply {
                        duration = 150
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                binding.editFrame.visibility = View.VISIBLE
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }
                    editFrameViewAnimator.start()

                    // ANIM
                    editContainerViewAnimator = ObjectAnimator.ofFloat(binding.editContainer, "alpha", 0f, 1f).apply {
                        startDelay = 300
                        duration = 150
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                binding.editContainer.visibility = View.VISIBLE
                                // Only ZIP and STATE show the dropdown and hide the image. For
                                // other ids the dropdown stays hidden, as resetEditViews left it.
                                when (item.id) {
                                    "ZIP", "STATE" -> {
                                        binding.documentImageDetailContainer.isVisible = false
                                        binding.dropdownTextInputLayout.isVisible = true
                                    }
                                    else -> binding.documentImageDetailContainer.isVisible = true
                                }
                            }

                            // Same deferral as the text-field path. Calling e waits until the
                            // scroll view has a valid layout.
                            override fun onAnimationEnd(animation: Animator) {
                                val scrollView = binding.scrollView
                                if (scrollView.isLaidOut && !scrollView.isLayoutRequested) {
                                    scrollView.e(View.FOCUS_DOWN)
                                } else {
                                    scrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                        override fun onLayoutChange(
                                            view: View,
                                            left: Int,
                                            top: Int,
                                            right: Int,
                                            bottom: Int,
                                            oldLeft: Int,
                                            oldTop: Int,
                                            oldRight: Int,
                                            oldBottom: Int
                                        ) {
                                            view.removeOnLayoutChangeListener(this)
                                            binding.scrollView.e(View.FOCUS_DOWN)
                                        }
                                    })
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }
                    editContainerViewAnimator.start()
                }
            })

        // Two spans per row. Items whose view type is 0 take the full width, and any other type
        // takes half. For example, two type-1 items in a row share one line.
        val gridLayoutManager = GridLayoutManager(activity, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (reviewAdapter.getItemViewType(position) == 0) {
                    2
                } else {
                    1
                }
            }
        }
        binding.recyclerView.run {
            isNestedScrollingEnabled = false
            layoutManager = gridLayoutManager
            adapter = reviewAdapter
        }
    }

    /**
     * Returns the parent component class that the base controller uses for the view model.
     */
    override fun getViewModelClass(): KClass<DocumentReviewControllerParentComponent> {
        return DocumentReviewControllerParentComponent::class
    }

    private fun validateEditedField(binding: DocumentReviewViewBinding, item: DocumentReviewItemField) {
        // The view model validates the typed text against the item and stores it, returning a
        // status. Only ERROR keeps the overlay open.
        val result = viewModel.updateReviewItem(item, binding.documentReviewEditText.text.toString())
        if (result.status == ReviewValidationResult.Status.ERROR) {
            val errorTextView = binding.errorTextView
            // An ERROR result must carry an errorType, or the !! throws.
            when (result.errorType!!) {
                ReviewValidationResult.ValidationError.EDIT_RULE_BROKEN -> {
                    errorTextView.text = activity!!.getString(R.string.document_review_edit_rule_broken_text)
                    errorTextView.text = activity!!.getString(R.string.document_review_edit_rule_broken_text)
                }
                ReviewValidationResult.ValidationError.MISSING_MANDATORY_FIELD ->
                    errorTextView.text = activity!!.getString(R.string.document_review_missing_mandatory_field_text)
                ReviewValidationResult.ValidationError.WRONG_DATE_OF_EXPIRY ->
                    errorTextView.text = activity!!.getString(R.string.document_review_wrong_expiration_date_text)
                // Uses the field's own error message when it has one, otherwise the generic
                // wrong-value text.
                ReviewValidationResult.ValidationError.GENERAL_ERROR ->
                    errorTextView.text = item.editErrorRes?.let { res -> activity!!.getString(res) }
                        ?: activity!!.getString(R.string.document_review_wrong_value_text)
            }
            // resetEditViews later restores the normal background and makes this error text
            // INVISIBLE again.
            errorTextView.isVisible = true
            binding.documentReviewEditText.setBackgroundResource(sk.o2.ocr.R.drawable.bg_review_item_error)
        } else {
            // On success the overlay closes the same way as the back button: clear focus, hide the
            // keyboard, reset.
            binding.documentReviewEditText.clearFocus()
            hideKeyboard()
            resetEditViews()
        }
    }

    /**
     * Sends the chosen combo to the view model, then closes the overlay and clears the editing
     * flag.
     */
    private fun saveComboItem(updatedItem: Ref.ObjectRef<DocumentReviewItemCombo>) {
        (viewModel as DocumentReviewViewModel).updateReviewStateItem(updatedItem.element)
        resetEditViews()
        editing = false
    }

    /**
     * Used by both the confirm button and the retry button on the error panel.
     */
    private fun confirmDocument() {
        (viewModel as DocumentReviewViewModel).documentConfirm()
    }

    /**
     * The animators are cancelled first so that a start callback still pending, such as the
     * container's during its 300 ms delay, cannot make views VISIBLE again after they are hidden
     * below.
     */
    private fun resetEditViews() {
        if (editFrameViewAnimator.isStarted) editFrameViewAnimator.cancel()
        if (editContainerViewAnimator.isStarted) editContainerViewAnimator.cancel()
        viewBinding?.let { binding ->
            // UI
            binding.documentImageDetailContainer.removeOnLayoutChangeListener(documentImageDetailListener)
            // Position, scale and image are put back so the next edit starts from a plain state.
            binding.documentImageDetailImageView.apply {
                x = 0f
                y = 0f
                scaleX = 1f
                scaleY = 1f
                setImageDrawable(null)
            }
            binding.documentImageDetailOverlayView.isVisible = false
            binding.documentImageDetailWarningIconView.isVisible = false
        }
        viewBinding?.let { binding ->
            binding.confirmButton.isVisible = true
            // Leaving alpha at 0 lets the next fade-in start from fully transparent.
            binding.editFrame.apply {
                visibility = View.GONE
                alpha = 0f
            }
            binding.editContainer.apply {
                visibility = View.GONE
                alpha = 0f
            }
            binding.editTitleTextView.clearComposingText()
            binding.documentReviewEditText.clearComposingText()
            binding.documentReviewEditText.setBackgroundResource(sk.o2.ocr.R.drawable.bg_review_item)
            binding.dropdownAutoCompleteTextView.dismissDropDown()
            binding.dropdownTextInputLayout.isVisible = false
            // INVISIBLE rather than GONE keeps the error line's space in the layout.
            binding.errorTextView.visibility = View.INVISIBLE
            binding.editSubtitleTextView.isVisible = false
        }
        editing = false
        // The whole grid is redrawn so saved values and error states show after the overlay
        // closes.
        reviewAdapter.notifyDataSetChanged()
    }

    private fun hideKeyboard() {
        viewBinding?.let { binding ->
            val inputMethodManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS hides the keyboard unless the user opened it explicitly.
            inputMethodManager.hideSoftInputFromWindow(binding.documentReviewEditText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * A fixed screen name in the "order" group, the same group as the per-field edit views.
     */
    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup = Analytics.ScreenNameAndGroup(
        name = "Skontroluj si, či všetko sedí",
        group = "order"
    )

    /**
     * Back first closes an open combo overlay. In the error state it hands back to the view model.
     * Otherwise it falls through to the default handling.
     */
    override fun handleBack(): Boolean {
        return if(editing) {
            resetEditViews()
            true
        } else if (viewModel.state.value.reviewState is ReviewState.Error) {
            viewModel.backClicked()
            true
        } else super.handleBack()
    }
}
