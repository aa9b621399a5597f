/*
 * Shows one row per CallType constant, in declaration order, each with its own icon and title.
 * Tapping a row passes that row's constant to the callback given at construction.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.CallType
import res.R

/** Lists every call type; a tap reports the type. */
class CallAdapter(private val onSelected: (CallType) -> Unit) :
    RecyclerView.Adapter<CallAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.callIcon)
        val title: TextView = view.findViewById(R.id.callTitle)
    }

    override fun getItemCount() = CallType.values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_call, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The position indexes the constants directly, so position 1 is VOICE and gets the voice
        // icon and string. getItemCount returns the same number of constants, so every position is
        // valid.
        val type = CallType.values()[position]
        // Because this when is used as a value, it must cover every constant. A new CallType
        // therefore fails to compile until it gets an icon and title here.
        val (icon, title) = when (type) {
            CallType.VIDEO -> R.drawable.ic_call_video to R.string.call_video
            CallType.VOICE -> R.drawable.ic_call_voice to R.string.call_voice
            CallType.CHAT -> R.drawable.ic_call_chat to R.string.call_chat
            CallType.SETTINGS -> R.drawable.ic_call_settings to R.string.call_settings
        }
        holder.icon.setImageResource(icon)
        holder.title.setText(title)
        holder.itemView.setOnClickListener { onSelected(type) }
    }
}
