/*
 * Keeps the list of sounds and the selected sound as adapter state. Both setters rebind every row,
 * so only rows equal to the selection show as checked.
 */
package sounds

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import model.SoundModel
import res.R

/** Lists sounds by title; a tap marks the sound and reports it. */
class SoundAdapter(private val onClick: (SoundModel) -> Unit) :
    RecyclerView.Adapter<SoundAdapter.Holder>() {

    class Holder(val button: RadioButton) : RecyclerView.ViewHolder(button)

    private var sounds: List<SoundModel> = emptyList()
    private var selected: SoundModel? = null

    fun submitList(list: List<SoundModel>) {
        sounds = list
        notifyDataSetChanged()
    }

    fun setSelectedSound(sound: SoundModel) {
        selected = sound
        notifyDataSetChanged()
    }

    override fun getItemCount() = sounds.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sound, parent, false) as RadioButton)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val sound = sounds[position]
        holder.button.setText(sound.titleRes)
        // Equality here is the data-class check on title and source. A selection read back from
        // preferences as JSON therefore still matches its list entry.
        holder.button.isChecked = sound == selected
        holder.button.setOnClickListener {
            // The selection is updated before the callback, so the radio state is already current
            // when onClick runs.
            setSelectedSound(sound)
            onClick(sound)
        }
    }
}
