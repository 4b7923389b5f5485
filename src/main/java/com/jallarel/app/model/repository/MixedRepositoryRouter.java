/*
 * One object serves as both an RxJava Consumer and Function. The fixed caseIndex picks which
 * static SocialRepository or CatalogRepository method gets the delegate and the incoming value,
 * and accept and apply list different cases.
 */
package com.jallarel.app.model.repository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;


// Dispatches a callback to the repository method selected by caseIndex;
// the delegate is a callback or, for the default apply case, a CatalogRepository.
public final class MixedRepositoryRouter implements Consumer, Function {

    public final int caseIndex;
    public final Object delegate;

    /**
     * Delegate comes before index here, the reverse of RepositoryActionRouter.
     */
    public MixedRepositoryRouter(Object delegate, int index) {
        this.caseIndex = index;
        this.delegate = delegate;
    }

    @Override
    public void accept(Object object) {
        // Any index but 3 or 4 hits the default, so an instance built with 0 runs
        // acceptNewCategoriesForResellerList when used as a Consumer.
        switch (caseIndex) {
            case 3: {
                SocialRepository.acceptRemoveAllCategoriesFromDb((Function1) this.delegate, object);
                return;
            }
            case 4: {
                SocialRepository.acceptResellerCategoryCleanup((Function1) delegate, object);
                return;
            }
            default: {
                SocialRepository.acceptNewCategoriesForResellerList((Function1) this.delegate, object);
            }
        }
    }

    @Override
    public Object apply(Object object) {
        // Only 0 to 2 treat the delegate as Function1; any other index, such as 3, casts it to
        // CatalogRepository, which throws ClassCastException for a callback.
        switch (caseIndex) {
            case 0: {
                return SocialRepository.applyCategoryDataFromServer((Function1) this.delegate, object);
            }
            case 1: {
                return SocialRepository.applyCommonSearchGroupsDataPart((Function1) this.delegate, object);
            }
            case 2: {
                return SocialRepository.applyCommonSearchGroupsData2((Function1) this.delegate, object);
            }
            default: {
                return CatalogRepository.saveVideoToFile((CatalogRepository) this.delegate, object);
            }
        }
    }
}
