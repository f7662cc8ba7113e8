package com.lanlalix.common.base;

/**
 * Builds a screen's presenter through its constructor that takes the screen's View interface.
 */
final class Presenters {
    private Presenters() {
    }

    /**
     * Screens without a presenter return null classes and get a null presenter.
     */
    static <P> P create(Class<P> presenterClass, Class<?> viewClass, Object view) {
        if (presenterClass == null || viewClass == null) {
            return null;
        }
        try {
            return presenterClass.getConstructor(viewClass).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + presenterClass.getName(), e);
        }
    }
}
