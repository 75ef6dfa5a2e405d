/*
 * Shows one service flow element, reading everything from the activity-scoped ServiceFlowViewModel
 * that it shares with the led-by screen. Three flows drive it: the selected element fills song
 * details, files and the Spotify link; the led-by list fills the leaders line and its view-more
 * link; the playlist songs decide whether the play button shows. Each handler drops its update
 * when the view binding is gone. Taps on view more or play hand control to
 * ServicePlanningEventActivity, and Spotify and file links open through a VIEW intent.
 */
package com.norrevex.genesisapp.servicePlanning

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.FragmentServiceFlowDetailsScreenBinding
import com.norrevex.genesisapp.databinding.ServiceFlowFileDetailsBinding
import com.norrevex.genesisapp.servicePlanning.eventPager.ServicePlanningEventActivity
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.utils.LifecycleUtils
import com.norrevex.genesisapp.utils.ViewUtils.setVisibleIf

/**
 * One service flow element: its song (keys, tempo, meter, capo, hymn number, song map, notes),
 * who leads it, its files and the ways to play it.
 */
class ServiceFlowDetailsFragment : GenesisBaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView; handlers take a local copy and stop when it
     * is null.
     */
    private var binding: FragmentServiceFlowDetailsScreenBinding? = null
    /**
     * activityViewModels returns the instance scoped to the activity, the same one
     * ServiceFlowLedByFragment uses.
     */
    private val viewModel: ServiceFlowViewModel by activityViewModels()
    private val fileAdapter = FileAdapter()

    companion object {
        fun newInstance() = ServiceFlowDetailsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentServiceFlowDetailsScreenBinding.inflate(inflater, container, false)
        binding?.rvFileList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvFileList?.adapter = fileAdapter
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.txtEventDate?.text = viewModel.currentEvent?.dateWithYear
        binding?.txtViewMore?.setOnClickListener {
            (activity as? ServicePlanningEventActivity)?.showFragment(ServiceFlowLedByFragment.newInstance(), "serviceFlowLedBy")
        }
        // This screen passes false, and ServiceFlowLedByFragment passes true to the same shared
        // view model.
        viewModel.ledByViewViewClick(false)
        with(LifecycleUtils) {
            // Collection is tied to viewLifecycleOwner, so it follows the view that the handlers
            // write into.
            viewModel.selectedServiceFlowDetails.collectLatestOnCreate(viewLifecycleOwner) { showDetails(it) }
            viewModel.ledByPeopleUserList.collectLatestOnCreate(viewLifecycleOwner) { showLedBy(it.orEmpty()) }
            viewModel.selectedServiceFlowSongsList.collectLatestOnCreate(viewLifecycleOwner) { showSongs(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showDetails(details: ServiceFlowItem?) {
        // Updates can still arrive after onDestroyView; with no binding they are ignored.
        val binding = binding ?: return
        binding.displayDataLayout.setVisibleIf(details != null)
        binding.txtEmptyView.setVisibleIf(details == null)
        // A null element shows only the empty view, and the details layout stays hidden.
        details ?: return
        val song = details.song
        // Falls back to the activity title when there is no song or the song has no name.
        binding.txtEventSongsFileTitle.text = song?.songName ?: details.activityTitle
        setOptionalText(binding.txtSongAuthorName, song?.songAuthor)
        // The element's own key wins over the song's default; for example, element key null and
        // song key "D" shows "D".
        val startKey = details.songKey ?: song?.songKey
        binding.txtStartSongKey.text = startKey
        binding.txtEndSongKey.text = details.endingKey
        binding.llSongKey.setVisibleIf(!startKey.isNullOrBlank() || !details.endingKey.isNullOrBlank())
        setOptionalText(binding.txtTempoBpm, song?.songTempo, R.string.servicePlanningSongTempo)
        setOptionalText(binding.txtMeter, song?.meter, R.string.servicePlanningSongMeter)
        setOptionalText(binding.txtCapo, song?.songCapo, R.string.servicePlanningSongCapo)
        setOptionalText(binding.txtHymnNo, song?.hymnNumber, R.string.servicePlanningSongHymnNumber)
        setOptionalText(binding.txtNote, details.activityNote)
        setOptionalText(binding.txtSongNote, song?.songNotes)

        // The song map lists the parts in their order, by short name where there is one.
        val songMap = (details.song_map ?: song?.song_map).orEmpty()
            .sortedBy { it.position ?: Long.MAX_VALUE }
            .mapNotNull { it.short_name ?: it.part_name }
        // For example, parts at position 2 (short name "C") and position 1 (no short name, part
        // name "Verse 1") give "Verse 1 - C"; an empty map hides the row.
        binding.txtSongSongMap.text = songMap.joinToString(" - ")
        binding.llSongMap.setVisibleIf(songMap.isNotEmpty())
        binding.llSongMapNote.setVisibleIf(false)

        val spotify = song?.spotify_uri
        binding.llPlaySpotify.setVisibleIf(!spotify.isNullOrBlank())
        // The lambda captures this element's URI, and each new element replaces the listener.
        binding.llPlaySpotify.setOnClickListener { spotify?.let { openUrl(it) } }
        binding.llPlayYoutube.setVisibleIf(false)
        binding.llPlayAmazon.setVisibleIf(false)

        // An empty list also hides the files heading and the list; assigning fileAdapter.files
        // redraws the rows.
        val files = song?.files.orEmpty()
        binding.txtFiles.setVisibleIf(files.isNotEmpty())
        binding.rvFileList.setVisibleIf(files.isNotEmpty())
        fileAdapter.files = files
    }

    private fun showLedBy(leaders: List<LedByUserListItem.LedByUserDetails>) {
        val binding = binding ?: return
        // Two leaders named A and B give "A, B"; an empty list hides the whole led-by row,
        // including view more.
        binding.txtLedByUserName.text = leaders.joinToString(", ") { it.userName }
        binding.txtLedBy.setVisibleIf(leaders.isNotEmpty())
        binding.txtLedByUserName.setVisibleIf(leaders.isNotEmpty())
        binding.txtViewMore.setVisibleIf(leaders.isNotEmpty())
        binding.userImage.setVisibleIf(false)
    }

    private fun showSongs(songs: List<ServiceFlowPlaylistItem.ServiceFlowPlaylistDetails>) {
        val binding = binding ?: return
        binding.llPlayAttachment.setVisibleIf(songs.isNotEmpty())
        // The songs from this emission are captured and copied into an ArrayList for the activity;
        // a later emission sets a new listener.
        binding.llPlayAttachment.setOnClickListener {
            (activity as? ServicePlanningEventActivity)?.setServiceFlowMusicPlayerFragment(
                viewModel.currentEvent?.dateWithYear.orEmpty(),
                ArrayList(songs)
            )
        }
    }

    /**
     * Fills the given string resource with value when format is given, otherwise uses value as is;
     * for example, tempo "120" fills the tempo resource's placeholder. A null or blank value hides
     * the view.
     */
    private fun setOptionalText(view: TextView, value: String?, @StringRes format: Int? = null) {
        view.text = value?.let { if (format == null) it else getString(format, it) }
        view.setVisibleIf(!value.isNullOrBlank())
    }

    private fun openUrl(url: String) {
        // runCatching swallows a failed start, such as ActivityNotFoundException when no app
        // handles the URL, so the tap does nothing.
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }

    /**
     * Inner so that rows can call the fragment's openUrl; each row shows the file name, or its
     * description when the name is null.
     */
    private inner class FileAdapter : RecyclerView.Adapter<FileAdapter.ViewHolder>() {
        /**
         * Assigning a list redraws every row.
         */
        var files: List<ServiceFlowItem.File> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = files.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ServiceFlowFileDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val file = files[position]
            holder.binding.txtFileName.text = file.fileName ?: file.description
            holder.binding.root.setOnClickListener { file.fileUrl?.let { openUrl(it) } }
        }

        inner class ViewHolder(val binding: ServiceFlowFileDetailsBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
