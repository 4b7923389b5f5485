/*
 * Lets one Function1 callback act as an RxJava Consumer or Function. It forwards the callback and
 * the stream value to a static helper on CatalogRepository, GroupRepository, LoginRepository,
 * HelplineRepository or AccountRepository, or on classes such as
 * CatalogRepository$getNotSyncedData$1. caseIndex, set once, alone decides the target. accept and
 * apply switch on it separately with disjoint explicit case lists, so each listed index has a
 * branch in only one of the two methods.
 */
package com.jallarel.app.model.repository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;


// Dispatches a callback to the repository method selected by caseIndex.
public final class RepositoryCallbackRouter implements Function, Consumer {

    /**
     * Read by both accept and apply and never reassigned.
     */
    public final int caseIndex;
    public final Function1 delegate;

    /**
     * Same index-first order as RepositoryActionRouter, but the two classes number their cases
     * independently, so index 6 means a different helper in each.
     */
    public RepositoryCallbackRouter(int index, Function1 delegate) {
        this.caseIndex = index;
        this.delegate = delegate;
    }

    @Override
    public void accept(Object object) {
        // break exits the switch instead of returning, with the same effect because nothing
        // follows it.
        switch (caseIndex) {
            case 0:
                CatalogRepository$getNotSyncedData$1.run(delegate, object);
                break;
            case 4:
                LoginRepository$updateProfile$2.consumeUpdateProfileStep(delegate, object);
                break;
            case 5:
                LoginRepository$updateToken$1.consumeTokenCheck(delegate, object);
                break;
            case 6:
                AccountRepository.run(delegate, object);
                break;
            case 25:
                GroupRepository.consumeGetGroupFromServerFirst(delegate, object);
                break;
            case 26:
                GroupRepository.consumeGetGroupFromServerSecond(delegate, object);
                break;
            // Index 27 and any other unlisted value, including apply-only ones such as 7, call
            // consumeLeaveGroup.
            default:
                GroupRepository.consumeLeaveGroup(delegate, object);
                break;
        }

    }

    @Override
    public Object apply(Object object) {
        // Example: an instance built with 13 returns
        // CatalogRepository.invokeArrayListMapper(delegate, value), while one built with 25, which
        // accept handles, would return mapUpdateGroupInfoResult here.
        switch (caseIndex) {
            case 1:
                return CatalogRepository$uploadCollection$1.run(delegate, object);
            case 2:
                return GroupRepository$fetchGroups$2.run(delegate, object);
            case 3:
                return HelplineRepository$submitHelpline$1.mapToPart(delegate, object);
            case 7:
                return CatalogRepository.invokeNotSyncedMapper(delegate, object);
            case 8:
                return CatalogRepository.invokeFileAndUriMapper(delegate, object);
            case 9:
                return CatalogRepository.invokeFileMapper(delegate, object);
            case 10:
                return CatalogRepository.invokeUploadMapper(delegate, object);
            case 11:
                return CatalogRepository.invokePartListMapper(delegate, object);
            case 12:
                return CatalogRepository.invokeUploadListMapper(delegate, object);
            case 13:
                return CatalogRepository.invokeArrayListMapper(delegate, object);
            case 14:
                return CatalogRepository.invokeUploadPartMapper(delegate, object);
            case 15:
                return CatalogRepository.invokeIterableMapper(delegate, object);
            case 16:
                return CatalogRepository.invokeSingleFutureMapper(delegate, object);
            case 17:
                return CatalogRepository.invokeUriMapper(delegate, object);
            case 18:
                return CatalogRepository.invokeUriResultMapper(delegate, object);
            case 19:
                return CatalogRepository.invokeProductImgMapper(delegate, object);
            case 20:
                return CatalogRepository.invokeBitmapMapper(delegate, object);
            case 21:
                return GroupRepository.mapUpdateGroupInfoPart(delegate, object);
            case 22:
                return GroupRepository.mapFetchGroupsFallback(delegate, object);
            case 23:
                return GroupRepository.mapCreateAGroupPart(delegate, object);
            case 24:
                return GroupRepository.mapCreateAGroupResult(delegate, object);
            case 28:
                return GroupRepository.mapGroupsFromDb(delegate, object);
            // Catches 0, 4, 5, 6, 25, 26 and 27, and every index above 28 or below 0.
            default:
                return GroupRepository.mapUpdateGroupInfoResult(delegate, object);
        }
    }
}
