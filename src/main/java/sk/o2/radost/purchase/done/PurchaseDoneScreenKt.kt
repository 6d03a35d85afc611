/*
 * Renders the purchase-finished screen from the view model's state flow: a scrollable area with a
 * title, a subtitle, an optional ordered-number block and a looping animation, followed by fixed
 * footer text and a confirm button. The button forwards the current tuid to the view model's
 * actionClick, and the number block shows only when the state carries an msisdn.
 */
package sk.o2.radost.purchase.done

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.formatter.formatted
import sk.o2.msisdn.Msisdn
import sk.o2.radost.base.composables.BulletList
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.drawGradientBottomOverlay
import sk.o2.radost.base.theme.bottomSpacing
import sk.o2.radost.base.theme.bulletSpacing
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.yellowColor
import sk.o2.radost.base.theme.screenHorizontalPadding
import sk.o2.radost.base.theme.spacingMedium
import sk.o2.radost.base.theme.textHorizontalPadding
import sk.o2.text.Texts

@Composable
fun PurchaseDoneScreen(model: PurchaseDoneViewModel) {
  // State is collected without delegation, so the click lambda reads state.value when the click
  // happens, not when the content was composed.
  val state = model.state.collectAsState()
  ScreenRoot(
    content = {
      PurchaseDoneContent(state.value.msisdn) { state.value.tuid?.let(model::actionClick) }
    },
  )
}

@Composable
fun PurchaseDoneContent(msisdn: Msisdn?, onClick: () -> Unit) {
  Column(modifier = Modifier.fillMaxSize()) {
    // weight(1f, fill = true) gives this column all the height left after the footer text and
    // button, so those two stay at the bottom while only this part scrolls. The gradient overlay
    // modifier comes before verticalScroll, so it wraps the scroll container rather than the
    // scrolled content.
    Column(
      modifier = Modifier
          .weight(1f, fill = true)
          .drawGradientBottomOverlay()
          .verticalScroll(state = rememberScrollState())
          .padding(screenHorizontalPadding),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // Box stacks its children: the text column is laid out first, and the animation is drawn
      // over it, nudged up 10 dp.
      Box(modifier = Modifier) {
        Column(Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
          Text(
            text = Texts.getText(id = R.string.purchaseDone_title),
            modifier = Modifier.semantics { heading() },
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.darkBlueColor,
            style = MaterialTheme.typography.h2,
          )
          HtmlText(
            text = Texts.getText(id = R.string.purchaseDone_subtitle),
            modifier = Modifier.padding(
              start = spacingMedium,
              top = 5.dp,
              end = spacingMedium,
            ).wrapContentHeight(),
            style = MaterialTheme.typography.h4,
            textAlign = TextAlign.Center,
          )

          // With a null msisdn the whole block below is skipped, leaving only the title and
          // subtitle under the animation.
          if (msisdn != null) {
            // The 250 dp top padding places the ordered-number heading far below the subtitle,
            // inside the same Box that the animation overlays.
            Text(
            text = Texts.getText(id = R.string.purchaseDone_orderedNumber),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 250.dp).semantics { heading() },
            style = MaterialTheme.typography.h4,
          )
            // Modifier order matters here. The outer padding gives spacing, clip and background
            // then form a yellow rounded chip, and the trailing 8 dp horizontal padding sits
            // inside the yellow.
            Text(text = msisdn.formatted,
              modifier = Modifier
                .padding(top = 6.dp, bottom = spacingMedium)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colors.yellowColor)
                .padding(horizontal = 8.dp),
              color = MaterialTheme.colors.secondaryVariant,
              fontSize = 36.sp,
              style = MaterialTheme.typography.h3)

            // Three condition strings appear in a fixed order, inset 38 dp on both sides and at
            // the top.
            BulletList(
              modifier = Modifier.fillMaxWidth().padding(start = 38.dp, top = 38.dp, end = 38.dp),
              items = listOf(
                Texts.getText(id = R.string.purchaseDone_conditionA),
                Texts.getText(id = R.string.purchaseDone_conditionB),
                Texts.getText(id = R.string.purchaseDone_conditionC)),
              strokeWidth = bulletSpacing
            )
          }
        }
        // The composition loads from a raw resource. Until it is ready LottieAnimation has nothing
        // to draw, and once it is ready the animation loops forever.
        val lottieComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.signup_finished_modified))
        LottieAnimation(
          composition = lottieComposition,
          modifier = Modifier.offset(y=-10.dp),
          iterations = LottieConstants.IterateForever,
        )
      }
    }

    // Footer text lies outside the weighted scrolling column, so it stays between the scroll area
    // and the button whatever the scroll position.
    Text(
      text = Texts.getText(id = R.string.purchaseDone_atacToken),
         modifier = Modifier.padding(start = textHorizontalPadding,
         end = textHorizontalPadding,
         bottom = bottomSpacing,),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.body2,
    )

    PrimaryPositiveButton(
      text = Texts.getText(id = R.string.purchaseDone_buttonTitle),
      onClick = onClick,
      modifier = Modifier.fillMaxWidth().padding(
          start = bottomSpacing,
          end = bottomSpacing,
          bottom = screenHorizontalPadding,
          ),
    )
  }
}
