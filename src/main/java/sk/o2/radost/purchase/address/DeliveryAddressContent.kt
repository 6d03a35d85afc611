/*
 * Renders the delivery-address card: a full-width purple band followed by a rounded surface that
 * centres the recipient name and two address lines. It holds no state of its own and only displays
 * the arguments it receives. The text lines appear only when a shipping address is present.
 */
package sk.o2.radost.purchase.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import sk.o2.radost.base.theme.contentPadding
import sk.o2.radost.base.theme.purple
import sk.o2.radost.base.theme.screenPadding
import sk.o2.radost.onboarding.OnboardingFlow

@Composable
internal fun DeliveryAddressContent(
    firstName: String?,
    lastName: String?,
    deliveryAddress: OnboardingFlow.State.ShippingAddress?,
) {
    Column {
        // With empty content, the band's height comes only from screenPadding on its top and
        // bottom, so it acts as a coloured strip.
        Surface(
            modifier = Modifier.fillMaxWidth().padding(screenPadding),
            color = purple,
        ) {}
        // The 4.dp side and bottom insets keep the card off the edges, and the Int argument to
        // RoundedCornerShape is a percent of the shorter side, not a dp value.
        Surface(
            modifier = Modifier.padding(start = 4.dp, end = 4.dp, bottom = 4.dp),
            shape = RoundedCornerShape(5),
            color = MaterialTheme.colors.surface,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(contentPadding),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The name line is gated on the address as well, so with a null address the card
                // stays empty even when names are set.
                if (deliveryAddress != null) {
                    // First and last name are joined by one space, and all three lines share bold
                    // body1 styling.
                    Text(
                        text = "$firstName $lastName",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.body1,
                    )

                    // Street comes before number, so street "Main" and number "5" give "Main 5".
                    Text(
                        text = "${deliveryAddress.street} ${deliveryAddress.streetNumber}",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.body1,
                    )

                    // The zip code comes before the city on the last line.
                    Text(
                        text = "${deliveryAddress.zip} ${deliveryAddress.city}",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
        }
    }
}
