/*
 * Implements the raw List interface by forwarding each call to a private ArrayList, so it behaves
 * exactly like that list; either constructor starts the delegate as a fresh ArrayList, so the
 * wrapper owns its storage.
 */
package com.qualania.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * delegates all calls to a wrapped list
 */
public class DelegatingList implements List {
    private List delegate;

    public DelegatingList() {
        this.delegate = new ArrayList();
    }

    /**
     * Copies the given collection's elements into a new ArrayList, so later changes to the source
     * are not seen here; a null collection makes the ArrayList constructor throw
     * NullPointerException.
     */
    public DelegatingList(Collection collection) {
        this.delegate = new ArrayList(collection);
    }

    public boolean add(Object o) {
        return delegate.add(o);
    }

    public void add(int i, Object o) {
        delegate.add(i, o);
    }

    public boolean addAll(Collection collection) {
        return delegate.addAll(collection);
    }

    public boolean addAll(int i, Collection collection) {
        return delegate.addAll(i, collection);
    }

    public void clear() {
        delegate.clear();
    }

    public boolean contains(Object o) {
        return delegate.contains(o);
    }

    public boolean containsAll(Collection collection) {
        return delegate.containsAll(collection);
    }

    /**
     * Equality and hash follow the List contract of the delegate: this equals any List holding the
     * same elements in the same order, another DelegatingList included.
     */
    public boolean equals(Object o) {
        return delegate.equals(o);
    }

    public Object get(int i) {
        return delegate.get(i);
    }

    public int hashCode() {
        return delegate.hashCode();
    }

    public int indexOf(Object o) {
        return delegate.indexOf(o);
    }

    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    public Iterator iterator() {
        return delegate.iterator();
    }

    public int lastIndexOf(Object o) {
        return delegate.lastIndexOf(o);
    }

    public ListIterator listIterator() {
        return delegate.listIterator();
    }

    public ListIterator listIterator(int i) {
        return delegate.listIterator(i);
    }

    public Object remove(int i) {
        return delegate.remove(i);
    }

    public boolean remove(Object o) {
        return delegate.remove(o);
    }

    public boolean removeAll(Collection collection) {
        return delegate.removeAll(collection);
    }

    public boolean retainAll(Collection collection) {
        return delegate.retainAll(collection);
    }

    public Object set(int i, Object o) {
        return delegate.set(i, o);
    }

    public int size() {
        return delegate.size();
    }

    /**
     * The returned view is backed by the delegate, so changes made through it show in this list.
     */
    public List subList(int i, int i1) {
        return delegate.subList(i, i1);
    }

    public Object[] toArray() {
        return delegate.toArray();
    }

    public Object[] toArray(Object[] objects) {
        return delegate.toArray(objects);
    }
}
