/*
 * Turns a list of fund ids into fund names or into fund form objects.
 */
package com.norrevex.fmskit.interfaces;

import com.norrevex.fmskit.models.FundFormObject;

import java.util.ArrayList;
import java.util.List;

public interface OnRetrieveFundNames {

    ArrayList<String> fundsWithIds(List<Integer> fundIDs);

    ArrayList<FundFormObject> fundFormObjectsWithIds(List<Integer> fundIDs);
}
