/*
 * Adapts one Function1 callback to RxJava's Consumer or Function. It forwards the callback, with
 * the stream value, to a static helper on GroupRepository, LoginRepository, OrderRepository,
 * ShoppingCartRepository, HelplineRepository or SocialRepository. The index set at construction
 * alone picks the helper. accept and apply switch on it independently, and their explicit case
 * lists do not overlap, so a listed index has a matching branch in only one of them. Any index not
 * listed falls to the default branch of whichever method is called.
 */
package com.jallarel.app.model.repository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;


// Dispatches a callback to the repository method selected by caseIndex.
public final class RepositoryActionRouter implements Function, Consumer {

    /**
     * Fixed for the instance's lifetime; both methods read it and no other state.
     */
    public final int caseIndex;
    public final Function1 delegate;

    /**
     * Index comes first here, the reverse of MixedRepositoryRouter and RepositoryCallableRouter.
     */
    public RepositoryActionRouter(int index, Function1 delegate) {
        this.caseIndex = index;
        this.delegate = delegate;
    }

    @Override
    public void accept(Object object) {
        // For example, an instance built with 18 forwards to OrderRepository.consumeOrderUpdate.
        // One built with 28, or with an apply-only index such as 1, reaches
        // acceptCategoryCleanupRetry.
        switch (caseIndex) {
            case 0: {
                GroupRepository.invokeGetGroupFromServerCallback(delegate, object);
                return;
            }
            case 2: {
                GroupRepository.consumeDealershipData(delegate, object);
                return;
            }
            case 6: {
                GroupRepository.consumeFetchGroupsResult(delegate, object);
                return;
            }
            case 11: {
                LoginRepository.consumeFetchUserDetails(delegate, object);
                return;
            }
            case 16: {
                LoginRepository.consumeUpdateProfile(delegate, object);
                return;
            }
            case 17: {
                LoginRepository.consumeLoginUser(delegate, object);
                return;
            }
            case 18: {
                OrderRepository.consumeOrderUpdate(delegate, object);
                return;
            }
            case 23: {
                ShoppingCartRepository.consumeCartUpdate(delegate, object);
                return;
            }
            case 26: {
                SocialRepository.acceptNewCategoryList(delegate, object);
                return;
            }
            case 27: {
                SocialRepository.acceptCategoryDeletion(delegate, object);
                return;
            }
            // Catches every index not listed above, including negative values.
            default: {
                SocialRepository.acceptCategoryCleanupRetry(delegate, object);
            }
        }
    }

    @Override
    public Object apply(Object object) {
        // Example: indices 8, 9 and 10 select three different HelplineRepository steps for the
        // same delegate. Index 0, which accept handles, lands on the default here and runs
        // applyNewCategoriesForResellerDataFromServer.
        switch (caseIndex) {
            case 1: {
                return GroupRepository.mapGroupMessageIfNotSeen(delegate, object);
            }
            case 3: {
                return GroupRepository.mapMyGroupsFromDb(delegate, object);
            }
            case 4: {
                return GroupRepository.mapUpdateJoinActionPart(delegate, object);
            }
            case 5: {
                return GroupRepository.mapUpdateJoinActionResult(delegate, object);
            }
            case 7: {
                return GroupRepository.mapFetchGroupsResult(delegate, object);
            }
            case 8: {
                return HelplineRepository.invokeSubmitHelpline0(delegate, object);
            }
            case 9: {
                return HelplineRepository.invokeSubmitHelpline1(delegate, object);
            }
            case 10: {
                return HelplineRepository.invokeSubmitHelpline2(delegate, object);
            }
            case 12: {
                return LoginRepository.mapIsLoggedIn(delegate, object);
            }
            case 13: {
                return LoginRepository.mapUpdateToken(delegate, object);
            }
            case 14: {
                return LoginRepository.mapUpdateProfilePart(delegate, object);
            }
            case 15: {
                return LoginRepository.mapUpdateProfile(delegate, object);
            }
            case 19: {
                return OrderRepository.mapOrdersFromDb(delegate, object);
            }
            case 20: {
                return OrderRepository.mapOrderCount(delegate, object);
            }
            case 21: {
                return ShoppingCartRepository.mapCartSummary(delegate, object);
            }
            case 22: {
                return ShoppingCartRepository.mapCartTotal(delegate, object);
            }
            case 24: {
                return ShoppingCartRepository.mapCartItems(delegate, object);
            }
            case 25: {
                return ShoppingCartRepository.mapCartItemsFromDb(delegate, object);
            }
            // Reached by 11, 26 and every other unlisted index; the helper's return value is
            // passed straight back to the stream.
            default: {
                return SocialRepository.applyNewCategoriesForResellerDataFromServer(delegate, object);
            }
        }
    }
}
