/*
 * Keeps a screen's church-id filter, the church previews fetched for it, and a flattened list
 * built from those previews, so they live as long as the ViewModel. Each getter creates an empty
 * list on first read instead of returning null. retrieveChurchProjects sends the ids to
 * ChurchSearchService. Its wrapping handler updates both the preview list and the flattened list
 * before passing the result on to the caller's handler.
 */
package com.norrevex.genesisapp.demo.models;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.norrevex.genesisapp.models.preview.ChurchPreview;
import com.norrevex.genesisapp.models.preview.ProjectsChurchesFlattened;
import com.norrevex.genesisapp.services.ChurchSearchService;
import com.norrevex.genesisapp.services.handlers.ResponseListHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProjectsViewModel extends ViewModel {
    private List<ProjectsChurchesFlattened> projectsChurchesFlattened;
    private List<ChurchPreview> churchProjects;
    private List<Integer> churchIds;

    public List<ProjectsChurchesFlattened> getProjectsChurchesFlattened() {
        if (projectsChurchesFlattened == null) {
            projectsChurchesFlattened = new ArrayList<>();
        }
        return projectsChurchesFlattened;
    }

    public void setProjectsChurchesFlattened(List<ProjectsChurchesFlattened> projectsChurchesFlattened) {
        this.projectsChurchesFlattened = projectsChurchesFlattened;
    }

    public void setChurchProjects(List<ChurchPreview> churchProjects) {
        this.churchProjects = churchProjects;
    }

    public List<Integer> getChurchIds() {
        if (churchIds == null) {
            churchIds = new ArrayList<>();
        }
        return churchIds;
    }

    public void setChurchIds(ArrayList<Integer> churchIds) {
        this.churchIds = churchIds;
    }

    public List<ChurchPreview> getChurchProjects() {
        if (churchProjects == null) {
            churchProjects = new ArrayList<>();
        }
        return churchProjects;
    }

    /**
     * Failures go to the caller's handler unchanged and leave the stored lists as they were.
     */
    public List<ChurchPreview> retrieveChurchProjects(ResponseListHandler responseListHandler) {
        ResponseListHandler handler = new ResponseListHandler<ChurchPreview>() {
            @Override
            public void onSuccess(List<ChurchPreview> responseModel) {
                churchProjects = responseModel;
                // Flattening happens before the caller is told, so a caller that reads
                // getProjectsChurchesFlattened inside its onSuccess sees the new list.
                flattenChurches(churchProjects);
                responseListHandler.onSuccess(churchProjects);
            }

            @Override
            public void onRequestFailure(Call call, Exception e) {
                responseListHandler.onRequestFailure(call, e);
            }

            @Override
            public void onResponseFailure(String message, Exception e) {
                responseListHandler.onResponseFailure(message, e);
            }
        };
        // Sends the ids as one comma-separated string, for example [3, 7] becomes "3,7". An
        // unset id list is sent as an empty string.
        String ids = TextUtils.join(",", getChurchIds());
        ChurchSearchService.load().findChurchProjects(ids, handler);
        // Returns whatever list the field holds when findChurchProjects returns; the replacement
        // list is delivered through onSuccess.
        return churchProjects;
    }

    private void flattenChurches(List<ChurchPreview> churchProjects) {
        projectsChurchesFlattened = ProjectsChurchesFlattened.flattenChurches(churchProjects);
    }

}
