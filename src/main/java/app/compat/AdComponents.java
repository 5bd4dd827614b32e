package app.compat;

import ub.IdGenerator;

/** The helper and id source a Fenbenix session source carries. */
public final class AdComponents {
    public final Object helper;
    public final IdGenerator idGenerator;

    public AdComponents(Object helper, IdGenerator idGenerator) {
        this.helper = helper;
        this.idGenerator = idGenerator;
    }
}
