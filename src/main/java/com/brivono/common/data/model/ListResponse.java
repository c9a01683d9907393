/*
 * Lets a list of responses be used wherever a single Response is expected: the class extends
 * Response and implements List by forwarding every List method to one private ArrayList. None of
 * the methods adds logic of its own, so ordering, duplicates, null elements and index errors all
 * follow ArrayList rules.
 */
package com.brivono.common.data.model;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * T is bounded by Response, so each element is itself a response model.
 */
public class ListResponse<T extends Response> extends Response implements List<T> {

    /**
     * Backing store for every List method below; it starts empty, so a new instance has size 0.
     */
    private List<T> items = new ArrayList<>();

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return items.contains(o);
    }

    @NonNull
    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @NonNull
    @Override
    public <T> T[] toArray(@NonNull T[] ts) {
        // Copies the elements into the given array if it is large enough, otherwise into a new
        // array of the same runtime type.
        return items.toArray(ts);
    }

    @Override
    public boolean add(T response) {
        return items.add(response);
    }

    @Override
    public boolean remove(Object o) {
        return items.remove(o);
    }

    @Override
    public boolean containsAll(@NonNull Collection<?> collection) {
        return items.containsAll(collection);
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends T> collection) {
        return items.addAll(collection);
    }

    @Override
    public boolean addAll(int i, @NonNull Collection<? extends T> collection) {
        return items.addAll(i, collection);
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> collection) {
        return items.removeAll(collection);
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> collection) {
        return items.retainAll(collection);
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public T get(int i) {
        // Throws IndexOutOfBoundsException when i is negative or not below size().
        return items.get(i);
    }

    @Override
    public T set(int i, T response) {
        return items.set(i, response);
    }

    @Override
    public void add(int i, T response) {
        // Inserts at i and shifts later elements right; i may equal size() to append at the end.
        items.add(i, response);
    }

    @Override
    public T remove(int i) {
        return items.remove(i);
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return items.lastIndexOf(o);
    }

    @Override
    public ListIterator<T> listIterator() {
        // Iterators come from the ArrayList, so changing the list outside them during iteration
        // makes them throw ConcurrentModificationException.
        return items.listIterator();
    }

    @NonNull
    @Override
    public ListIterator<T> listIterator(int i) {
        return items.listIterator(i);
    }

    @NonNull
    @Override
    public List<T> subList(int i, int i1) {
        // Returns a view backed by items, with i inclusive and i1 exclusive; changes through the
        // view show up in this response.
        return items.subList(i,i1);
    }

}
