/*
 * Presenter base that builds its model by reflection and registers one observer with it. With a
 * fragment the fragment observes the model, otherwise the activity does. initModel then runs as
 * the last step of construction.
 */
package com.example.test.andlang.andlangutil;

/**
 * Presenter base: creates the model from its class and registers the fragment (or else the activity) as its observer.
 */
public abstract class BaseLangPresenter<T extends BaseLangViewModel> {
    public BaseLangActivity activity;
    public T model;

    public BaseLangPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelClass) {
        this(null, activity, viewModelClass);
    }

    @SuppressWarnings("unchecked")
    public BaseLangPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelClass) {
        this.activity = activity;
        try {
            // newInstance needs an accessible no-argument constructor. A failure is rethrown
            // unchecked, so the presenter is never built without a model.
            model = (T) viewModelClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // Only one observer is registered: the fragment when given, otherwise the activity.
        if (fragment != null) {
            model.addObserver(fragment);
        } else {
            model.addObserver(activity);
        }
        // Runs after the model exists and the observer is registered, so notifications sent from
        // initModel already reach the screen.
        initModel();
    }

    public abstract void initModel();
}
