/*
 * Pairs a name with any value; equality, hashing, ordering and text form all use the name alone,
 * so two pairs with equal names but different values are equal.
 */
package com.qualania.util;

public class NamedValue implements Comparable {
    protected String name;
    protected Object value;

    public NamedValue(String name) {
        this.name = name;
    }

    public NamedValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Uses String ordering of names; a null name on either side throws NullPointerException.
     */
    public int compareByName(NamedValue o) {
        return name.compareTo(o.getName());
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The exact class check means a subclass instance never equals a plain NamedValue with the
        // same name.
        if (getClass() != obj.getClass()) {
            return false;
        }
        NamedValue other = (NamedValue) obj;
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int compareTo(Object o) {
        // Casts its argument, so comparing with anything not a NamedValue throws
        // ClassCastException.
        return compareByName((NamedValue) o);
    }
}
