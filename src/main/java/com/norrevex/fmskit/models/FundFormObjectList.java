/*
 * Manages selection across a flat list of form funds in which children point to parents through
 * parentFundId. A parent with children is never selected directly; it becomes selected only once
 * all of its children are. The visible-name and visible-id methods apply the same filters in the
 * same list order, so the two results line up index by index. getCommentableFund chooses which
 * fund in a parent and child pair supplies the comment field.
 */
package com.norrevex.fmskit.models;

import java.util.ArrayList;
import java.util.List;

public class FundFormObjectList {
    /**
     * Public and mutable; every method below scans this list in its current order.
     */
    public List<FundFormObject> funds = new ArrayList<>();

    /**
     * Only funds without children are marked, so selecting a parent id directly has no effect when
     * children exist. Every entry with a matching id is updated, not only the first.
     */
    protected void selectFund(int id) {
        for (FundFormObject container : funds) {
            if (container.getFundId() == id) {
                if (!hasChildren(id)) {
                    container.setSelected(true);
                }
            }
        }
    }

    /**
     * Parent 10 with children 11 and 12: selecting 11 leaves 12 unselected, so 10 stays
     * unselected; selecting 12 afterwards marks 10 as well.
     */
    protected void selectChildFund(int childId, int parentId) {
        selectFund(childId);

        if (!hasUnselectedChildren(parentId)) {
            for (FundFormObject container : funds) {
                if (container.getFundId() == parentId) {
                    container.setSelected(true);
                    break;
                }
            }
        }
    }

    protected boolean hasChildren(int id) {
        for (FundFormObject container : funds) {
            if (container.getParentFundId() == id) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns false when the id has no children at all, so selectChildFund also marks a parent
     * that has no children.
     */
    protected boolean hasUnselectedChildren(int id) {
        for (FundFormObject container : funds) {
            if (container.getParentFundId() == id) {
                if (!container.getSelected()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Clears only the matching fund; a parent that was selected earlier keeps its state.
     */
    protected void deselectFund(int id) {
        for (FundFormObject container : funds) {
            if (container.getFundId() == id) {
                container.setSelected(false);
            }
        }
    }

    /**
     * With isOtherVisible, the list holds the current fund plus every unselected top-level fund,
     * so entries already picked elsewhere are hidden. Without it, every top-level fund is listed
     * whatever its selection.
     */
    protected List<String> getVisibleParentNames(int currentId, boolean isOtherVisible) {
        List<String> visible = new ArrayList<>();

        for (FundFormObject container : funds) {
            if (isOtherVisible) {
                if (container.getFundId() == currentId || (!container.getSelected() && !container.isChildFund())) {
                    visible.add(container.getFundName());
                }
            } else {
                if (!container.isChildFund()) {
                    visible.add(container.getFundName());
                }
            }
        }

        return visible;
    }
    /**
     * A child that allows comments wins. Otherwise the first matching fund that allows comments is
     * kept, normally the parent. If neither allows comments, an empty FundFormObject with a null
     * name and id 0 comes back instead of null.
     */
    protected FundFormObject getCommentableFund(int parentId, int childId) {
        FundFormObject container = new FundFormObject();

        for (FundFormObject fund : funds) {
            if (fund.getFundId() == parentId || fund.getFundId() == childId) {
                if (container.getFundName() == null && fund.getAdditionalComments()) {
                    container = fund;
                }
                if (fund.getFundId() == childId && fund.getAdditionalComments()) {
                    container = fund;
                }
            }
        }

        return container;
    }

    /**
     * With isOtherVisible, the list holds the current fund plus the unselected children of
     * parentId. Without it, every fund that has a parent is listed.
     */
    protected List<String> getVisibleChildNames(int parentId, int currentId, boolean isOtherVisible) {
        List<String> visible = new ArrayList<>();

        for (FundFormObject container : funds) {
            if (isOtherVisible) {
                if (container.getFundId() == currentId || (!container.getSelected() && container.isChildOfParentFund(container, parentId))) {
                    visible.add(container.getFundName());
                }
            } else {
                if (container.isChildFund()) {
                    visible.add(container.getFundName());
                }
            }
        }

        return visible;
    }

    /**
     * Uses the same filter as getVisibleParentNames, so position i here is the id of name i there.
     */
    protected List<Integer> getVisibleParentIds(int currentId, boolean isOtherVisible) {
        List<Integer> ids = new ArrayList<>();

        for (FundFormObject container : funds) {
            if (isOtherVisible) {
                if (container.getFundId() == currentId || (!container.getSelected() && !container.isChildFund())) {
                    ids.add(container.getFundId());
                }
            } else {
                if (!container.isChildFund()) {
                    ids.add(container.getFundId());
                }
            }
        }

        return ids;
    }

    /**
     * Uses the same filter as getVisibleChildNames, keeping ids aligned with names.
     */
    protected List<Integer> getVisibleChildIds(int parentId, int currentId, boolean isOtherVisible) {
        List<Integer> ids = new ArrayList<>();

        for (FundFormObject container : funds) {
            if (isOtherVisible) {
                if (container.getFundId() == currentId || (!container.getSelected() && container.isChildOfParentFund(container, parentId))) {
                    ids.add(container.getFundId());
                }
            } else {
                if (container.isChildFund()) {
                    ids.add(container.getFundId());
                }
            }
        }

        return ids;
    }
}
