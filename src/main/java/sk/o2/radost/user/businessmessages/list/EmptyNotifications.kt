/*
 * Draws the placeholder shown when there are no notifications. It stacks a looping Lottie
 * animation, a title and an HTML-formatted body, centred in a full-size column. Both texts come
 * from string resources through Texts.getText. Each element carries a tag set by withTag so it can
 * be looked up.
 */
package sk.o2.radost.user.businessmessages.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import sk.o2.compose.composables.withTag
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.user.businessmessages.R
import sk.o2.radost.base.theme.horizontalPadding
import sk.o2.radost.base.theme.screenPadding
import sk.o2.radost.base.theme.verticalPadding
import sk.o2.text.Texts

@Composable
fun EmptyNotifications() {
  // screenPadding is applied before safeDrawingPadding, so the two add up and the content stays
  // inside the safe drawing area with extra margin.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .padding(screenPadding)
      .safeDrawingPadding()
      .withTag("emptyNotificationsColumn"),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The composition loads asynchronously. Until it is ready, the delegated value is null and
    // LottieAnimation draws nothing.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.message))

    // IterateForever keeps the animation looping for as long as the placeholder is composed.
    LottieAnimation(
      composition = composition,
      iterations = LottieConstants.IterateForever
    )

    Text(
      modifier = Modifier
        .padding(start = horizontalPadding, top = verticalPadding, end = horizontalPadding)
        .withTag("emptyNotificationsTitle"),
      text = Texts.getText(R.string.empty_notifications_title),
      style = MaterialTheme.typography.h4
    )

    // The body uses HtmlText so that markup in the string resource is rendered. It is centred
    // explicitly, which the title is not.
    HtmlText(
      modifier = Modifier
        .padding(horizontal = horizontalPadding, vertical = verticalPadding)
        .withTag("emptyNotificationsText"),
      text = Texts.getText(R.string.empty_notifications_text),
      style = MaterialTheme.typography.body1,
      textAlign = TextAlign.Center
    )
  }
}
