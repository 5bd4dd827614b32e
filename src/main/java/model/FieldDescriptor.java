/*
 * Value object that names a field and carries a map of its properties, compared and hashed by
 * both. of builds one with an empty property map.
 */
package model;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }
    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FieldDescriptor) {
                FieldDescriptor fd = (FieldDescriptor) o;
                // Maps compare by their entries, so equal names and equal property maps make
                // descriptors equal whatever the map class.
                if (name.equals(fd.name) && properties.equals(fd.properties))
                    return true;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return name.hashCode() * 31 + properties.hashCode();
    }


    @Override
    public final String toString() {
        // Prints only the property values, not their keys.
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
