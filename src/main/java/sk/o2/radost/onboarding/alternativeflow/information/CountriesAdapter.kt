/*
 * Renders a list of Country rows, each showing the country's name and a checkmark at the end when
 * its id equals selectedCountryId. Holders share one itemGetter that reads countries at click
 * time, so a click passes the country at the holder's current position to clickListener.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sk.o2.base.util.ext.setEndDrawable
import sk.o2.radost.onboarding.country.Country

class CountriesAdapter(activity: Activity, private val clickListener: ClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(activity)

    /**
     * Reads the current countries list on each call, so it stays correct after countries is
     * reassigned.
     */
    private val itemGetter: (Int) -> Country = { position -> countries[position] }

    var countries: List<Country> = listOf()

    var selectedCountryId: String? = null

    override fun getItemCount() = countries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
            view = inflater.inflate(R.layout.view_colored_textview, parent, false),
            itemGetter = itemGetter,
            clickListener = clickListener
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).run {
            val country = countries[position]
            val selectedId = selectedCountryId
            textView.text = country.name
            // Holders are recycled, so setting null for unselected rows clears a checkmark left
            // over from an earlier row.
            textView.setEndDrawable(if (country.id == selectedId) checkmarkDrawable else null)
        }
    }

    interface ClickListener {
        fun onItemClicked(country: Country)
    }
}
