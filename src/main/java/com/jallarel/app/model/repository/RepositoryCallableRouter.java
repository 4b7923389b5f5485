/*
 * Wraps one of three removal tasks as a Callable. caseIndex decides whether call casts the
 * delegate to SocialRepository or ShoppingCartRepository, and call returns the static task's
 * result.
 */
package com.jallarel.app.model.repository;

import java.util.concurrent.Callable;

// Runs the repository task selected by caseIndex on the given repository.
public final class RepositoryCallableRouter implements Callable {

    public final int caseIndex;
    public final Object delegate;

    public RepositoryCallableRouter(Object delegate, int index) {
        this.caseIndex = index;
        this.delegate = delegate;
    }

    @Override
    public final Object call() {
        switch (caseIndex) {
            case 0: {
                return SocialRepository.runRemoveAllResellerCategoriesFromDb((SocialRepository) delegate);
            }
            case 1: {
                return SocialRepository.runRemoveAllCategoriesFromDb((SocialRepository) delegate);
            }
            // Index 2, or any value other than 0 and 1, lands here; a delegate that is not a
            // ShoppingCartRepository throws ClassCastException.
            default: {
                return ShoppingCartRepository.runRemoveAllCartItems((ShoppingCartRepository) delegate);
            }
        }
    }
}
