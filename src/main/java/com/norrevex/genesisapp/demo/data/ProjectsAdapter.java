/*
 * Shows one flat RecyclerView list of church header rows and project rows, all inflated from a
 * single item layout. The isHeader flag on each ProjectsChurchesFlattened entry picks the row's
 * view type. Binding then shows either the church group or the project card and hides the other. A
 * tap goes from the ViewHolder to the adapter's onItemClick with the row's adapter position, and
 * only project rows are passed on to the OnClickProject listener, as a project id. The list comes
 * in through setProjects and the listener through setProjectClickListener.
 */
package com.norrevex.genesisapp.demo.data;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.ImageUtils;
import com.norrevex.genesisapp.helpers.ItemClickListener;
import com.norrevex.genesisapp.interfaces.OnClickProject;
import com.norrevex.genesisapp.models.preview.ProjectsChurchesFlattened;

import java.util.ArrayList;
import java.util.List;

public class ProjectsAdapter extends RecyclerView.Adapter<ProjectsAdapter.ViewHolder> implements ItemClickListener {
    private final static String TAG = ProjectsAdapter.class.getName();

    /**
     * The ordinals, Header 0 and Project 1, are the view-type ints that getItemViewType returns
     * and that onBindViewHolder and onItemClick compare against.
     */
    public enum ViewType {
        Header,
        Project
    }

    /**
     * Starts empty, so getItemCount returns 0 before setProjects is called; setProjects stores the
     * passed list reference itself, so the adapter reads that same list object.
     */
    private List<ProjectsChurchesFlattened> churchProjects = new ArrayList<>();
    /**
     * Must be set before any project row is tapped, because onItemClick calls it for every project
     * tap.
     */
    private OnClickProject listener;

    /**
     * Holds both the header views and the project views of the shared layout, so one holder type
     * serves either kind of row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView churchName;
        ImageView churchImage;
        ImageView statusCircle;
        TextView projectName;
        TextView projectDate;
        FrameLayout projectBorder;
        Group groupChurch;
        CardView groupProject;
        /**
         * This is the adapter itself (see onCreateViewHolder), which turns a position into a
         * project click.
         */
        ItemClickListener clickListener;

        private ViewHolder(View itemView, ItemClickListener clickListener) {
            super(itemView);
            churchName = itemView.findViewById(R.id.churchName);
            churchImage = itemView.findViewById(R.id.churchImage);
            statusCircle = itemView.findViewById(R.id.statusCircle);
            projectName = itemView.findViewById(R.id.projectName);
            projectDate = itemView.findViewById(R.id.projectDate);
            projectBorder = itemView.findViewById(R.id.projectBorder);
            groupChurch = itemView.findViewById(R.id.groupChurch);
            groupProject = itemView.findViewById(R.id.groupProject);
            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
        }

        /**
         * Sets all three visibilities that bindProject also touches, because a recycled holder may
         * last have shown a project row.
         */
        private void bindHeader(ProjectsChurchesFlattened church) {
            churchName.setText(church.getChurchName());
            groupChurch.setVisibility(View.VISIBLE);
            groupProject.setVisibility(View.GONE);
            statusCircle.setVisibility(View.INVISIBLE);
        }

        private void bindProject(ProjectsChurchesFlattened project) {
            projectDate.setText(project.getModifiedDate());
            projectName.setText(project.getProjectName());
            // Live projects get the status dot and 4 pixels of padding on each side of the border
            // frame. Other projects hide the dot and drop the padding, which clears values left
            // behind by a recycled live row.
            if (project.isLive()) {
                statusCircle.setVisibility(View.VISIBLE);
                projectBorder.setPadding(4, 4, 4, 4);
                setStatusDot(project.isUnpublishedChanges());
            } else {
                statusCircle.setVisibility(View.INVISIBLE);
                projectBorder.setPadding(0, 0, 0, 0);
            }
            ImageUtils.INSTANCE.loadOrgLogo(churchImage, project.getLogoUrl(), project.getChurchName(), false, false);
            groupProject.setVisibility(View.VISIBLE);
            groupChurch.setVisibility(View.GONE);
        }

        private void setStatusDot(boolean unpublishedChanges) {
            // Assumes the layout gives statusCircle a GradientDrawable background. Only its fill
            // colour changes: one fixed colour when there are unpublished changes and another when
            // there are none.
            GradientDrawable drawable = (GradientDrawable) statusCircle.getBackground();
            if (unpublishedChanges) {
                drawable.setColor(Color.parseColor("#f2ac2b"));
            } else {
                drawable.setColor(Color.parseColor("#2bf22e"));
            }
        }


        @Override
        public void onClick(View v) {
            // getAdapterPosition is NO_POSITION while the item is being removed or the adapter has
            // pending changes, so such taps are dropped instead of looking up a stale index.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(v, position);
            }
        }
    }

    public void setProjectClickListener(OnClickProject listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_layout_demo_project, parent, false);
        // Passing this makes the adapter's onItemClick the target of every holder's taps.
        return new ViewHolder(view, this);
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        if (churchProjects.get(position).isHeader()) {
            return ViewType.Header.ordinal();
        } else {
            return ViewType.Project.ordinal();
        }

    }

    public void setProjects(List<ProjectsChurchesFlattened> churchProjects) {
        this.churchProjects = churchProjects;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProjectsChurchesFlattened church = churchProjects.get(position);
        if (getItemViewType(position) == ViewType.Header.ordinal()) {
            holder.bindHeader(church);
        } else {
            holder.bindProject(church);
        }
    }

    @Override
    public int getItemCount() {
        return churchProjects.size();
    }

    @Override
    public void onItemClick(View v, int position) {
        ProjectsChurchesFlattened church = churchProjects.get(position);
        // Header rows are ignored; a project row passes its project id, not its position, to the
        // listener.
        if (getItemViewType(position) == ViewType.Project.ordinal()) {
            listener.onClicked(church.getProjectId());
        }
    }

    @Override
    public boolean onItemLongPress(View v, int position) {
        // Long presses are never consumed.
        return false;
    }
}
