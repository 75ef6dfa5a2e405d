package com.norrevex.genesisapp.models.preview;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the preview app's project list: a church header, or one of that church's projects
 * (which also carries the church's name and logo).
 */
public class ProjectsChurchesFlattened {
    private final boolean header;
    private final String churchName;
    private final String logoUrl;
    private final ChurchPreview.ProjectPreview project;

    private ProjectsChurchesFlattened(ChurchPreview church, ChurchPreview.ProjectPreview project) {
        // A row is a header exactly when it has no project; the getters below rely on this and
        // never touch a null project.
        this.header = project == null;
        this.churchName = church.churchName;
        this.logoUrl = church.logoUrl;
        this.project = project;
    }

    /**
     * Each church becomes its header row followed by one row per project, in the given order.
     */
    public static List<ProjectsChurchesFlattened> flattenChurches(List<ChurchPreview> churches) {
        // For example, church A with two projects and church B with none give four rows: A, A's
        // two projects, then B. A church without projects still gets its header.
        List<ProjectsChurchesFlattened> rows = new ArrayList<>();
        for (ChurchPreview church : churches) {
            rows.add(new ProjectsChurchesFlattened(church, null));
            for (ChurchPreview.ProjectPreview project : church.projects) {
                rows.add(new ProjectsChurchesFlattened(church, project));
            }
        }
        return rows;
    }

    public boolean isHeader() {
        return header;
    }

    public String getChurchName() {
        return churchName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * Header rows answer null here and false in isLive and isUnpublishedChanges.
     */
    public String getProjectId() {
        return header ? null : project.projectId;
    }

    public String getProjectName() {
        return header ? null : project.projectName;
    }

    public String getModifiedDate() {
        return header ? null : project.modifiedDate;
    }

    public boolean isLive() {
        return !header && project.live;
    }

    public boolean isUnpublishedChanges() {
        return !header && project.unpublishedChanges;
    }
}
