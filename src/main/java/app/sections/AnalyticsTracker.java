package app.sections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import java.util.Objects;

import app.model2.ResultUiModel;

/**
 * The user's lists as the content screens share them: saved (watch later), followed and
 * remaining (continue watching). A list is ready once it has been loaded from the server.
 */
public final class AnalyticsTracker {
    public final UserList savedList = new UserList();
    public final UserList followList = new UserList();
    public final UserList remainingList = new UserList();
    /** The continue-watching screen's content: the remaining list. */
    public final UserList content = remainingList;

    /**
     * The GalvaNix filters share the list of their plain counterpart.
     */
    public final UserList getContent(ListFilter filter) {
        switch (filter) {
            case SAVED:
            case SAVED_GALVANIX:
                return savedList;
            case FOLLOWS:
            case FOLLOWS_GALVANIX:
                return followList;
            default:
                return remainingList;
        }
    }

    public final boolean contains(ListFilter filter, String id) {
        return getContent(filter).contains(id);
    }

    public final void removeItem(ListFilter filter, String id) {
        getContent(filter).remove(id);
    }

    public static final class UserList {
        public boolean ready;
        public final List<ResultUiModel> objects = new ArrayList<>();
        /** The same list under the name the continue-watching setup reads. */
        public final List<ResultUiModel> items = objects;

        /**
         * Replaces the whole list with what the server sent and marks it ready.
         */
        public final void update(List<? extends ResultUiModel> items) {
            objects.clear();
            objects.addAll(items);
            ready = true;
        }

        public final boolean contains(String id) {
            for (ResultUiModel item : objects) {
                if (Objects.equals(item.getId(), id)) {
                    return true;
                }
            }
            return false;
        }

        public final void remove(String id) {
            Iterator<ResultUiModel> it = objects.iterator();
            while (it.hasNext()) {
                if (Objects.equals(it.next().getId(), id)) {
                    it.remove();
                }
            }
        }
    }
}
