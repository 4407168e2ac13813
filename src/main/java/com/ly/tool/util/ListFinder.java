/*
 * Wraps a list and returns its first element, in list order, for which the caller's Matcher
 * answers true.
 */
package com.ly.tool.util;

import java.util.List;

/**
 * Finds the first element of a list that matches, or null.
 */
public class ListFinder<T> {
    public interface Matcher<T> {
        boolean matches(T item);
    }

    private final List<T> list;

    private ListFinder(List<T> list) {
        this.list = list;
    }

    public static <T> ListFinder<T> of(List<T> list) {
        return new ListFinder<>(list);
    }

    /**
     * A null list, a list with no match and a matching null element all give null, so null alone
     * can't tell these cases apart; the matcher is not called again after the first match.
     */
    public T find(Matcher<T> matcher) {
        if (list == null) {
            return null;
        }
        for (T item : list) {
            if (matcher.matches(item)) {
                return item;
            }
        }
        return null;
    }
}
