package com.norrevex.genesisapp.models.preview;

import java.util.ArrayList;
import java.util.List;

/**
 * A church and its app projects, as v2/projects/etChurches lists them for the preview app; read by
 * Gson, its public fields match the JSON keys.
 */
public class ChurchPreview {
    public int etChurchId;
    public String churchName;
    public String logoUrl;
    /**
     * Starts empty, so a church whose JSON lacks the key yields only its header row in
     * flattenChurches.
     */
    public List<ProjectPreview> projects = new ArrayList<>();

    public static class ProjectPreview {
        public String projectId;
        public String projectName;
        public String modifiedDate;
        public boolean live;
        public boolean unpublishedChanges;
    }
}
