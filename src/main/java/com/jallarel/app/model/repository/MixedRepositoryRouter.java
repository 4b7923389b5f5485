package com.jallarel.app.model.repository;

import E9.l_2;

import a9.c_2;

// Dispatches a callback to the repository method selected by caseIndex;
// the delegate is a callback or, for the default apply case, a CatalogRepository.
public final class MixedRepositoryRouter implements c_2, a9.b_2 {

    public final int caseIndex;
    /**
     * Each branch casts delegate to what its target needs. Indexes 3 and 4 reach different targets
     * in accept and apply, and a delegate of the wrong type throws ClassCastException.
     */
    public final Object delegate;

    /**
     * Arguments come as (delegate, index), the reverse of RepositoryCallbackRouter and
     * RepositoryActionRouter.
     */
    public MixedRepositoryRouter(Object delegate, int index) {
        this.caseIndex = index;
        this.delegate = delegate;
    }

    @Override
    public void accept(Object object) {
        switch (caseIndex) {
            case 3: {
                SocialRepository.acceptRemoveAllCategoriesFromDb((l_2) this.delegate, object);
                return;
            }
            case 4: {
                SocialRepository.acceptResellerCategoryCleanup((l_2) delegate, object);
                return;
            }
            default: {
                SocialRepository.acceptNewCategoriesForResellerList((l_2) this.delegate, object);
            }
        }
    }

    @Override
    public Object apply(Object object) {
        switch (caseIndex) {
            case 0: {
                return SocialRepository.applyCategoryDataFromServer((l_2) this.delegate, object);
            }
            case 1: {
                return SocialRepository.applyCommonSearchGroupsDataPart((l_2) this.delegate, object);
            }
            case 2: {
                return SocialRepository.applyCommonSearchGroupsData2((l_2) this.delegate, object);
            }
            default: {
                // Any index from 3 up, or a negative one, lands here and needs a CatalogRepository
                // delegate.
                return CatalogRepository.saveVideoToFile((CatalogRepository) this.delegate, object);
            }
        }
    }
}
