/*
 * Renders the eSIM activation-failed screen: a looping error animation, a heading, an HTML body
 * and a chat button, with a full-width button at the bottom. The screen entry passes the view
 * model's chatClicked and navigateBack into a content composable that takes only lambdas, so the
 * content holds no view model reference and keeps no state of its own.
 */
package sk.o2.radost.ui.esim.failed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.R
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.TextOnlyButton
import sk.o2.radost.base.theme.screenPadding
import sk.o2.text.Texts

@Composable
fun EsimInstallFailedScreen(viewModel: EsimInstallFailedViewModel) {
  // Method references mean each click calls the view model directly; the chat launch then runs in
  // the view model's coroutine scope.
  ScreenRoot(
      content = { EsimInstallFailedContent(onChatClick = viewModel::chatClicked, onNavigateBack = viewModel::navigateBack) },
  )
}

@Composable
fun EsimInstallFailedContent(onChatClick: () -> Unit, onNavigateBack: () -> Unit) {
  Column(modifier = Modifier.padding(screenPadding), horizontalAlignment = CenterHorizontally) {
    // weight(1f) gives this inner column all the height the bottom button leaves free, and centres
    // the animation and text vertically within it.
    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center, horizontalAlignment = CenterHorizontally) {
      // The composition loads asynchronously and stays null until it is ready; the by delegation
      // recomposes the animation once it arrives.
      val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.error_general))
      LottieAnimation(composition, iterations = LottieConstants.IterateForever)
      // The heading semantics let accessibility services treat this title as a heading when moving
      // through the screen.
      Text(
          text = Texts.getText(R.string.esim_error_activation_error_heading),
          modifier = Modifier.padding(top = 32.dp).padding(horizontal = 16.dp).semantics { heading() },
          style = MaterialTheme.typography.h1,
      )
      HtmlText(
          text = Texts.getText(R.string.esim_error_activation_error_body),
          modifier = Modifier.padding(vertical = 18.dp, horizontal = 16.dp),
          style = MaterialTheme.typography.body1,
          textAlign = TextAlign.Center,
      )
      TextOnlyButton(
          modifier = Modifier.fillMaxWidth(),
          text = Texts.getText(R.string.esim_unknownError_button_chat),
          onClick = onChatClick,
      )
    }
    // It sits outside the weighted column, so it stays at the bottom of the screen; tapping it
    // navigates back.
    PrimaryPositiveButton(
        modifier = Modifier.fillMaxWidth(),
        text = Texts.getText(R.string.esim_button_next),
        onClick = onNavigateBack,
    )
  }
}
