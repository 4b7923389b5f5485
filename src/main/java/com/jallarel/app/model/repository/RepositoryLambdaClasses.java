package com.jallarel.app.model.repository;

import E9.l_2;

// The classes under which RepositoryCallbackRouter finds six of the repositories' lambda bodies.
// Each one hands the value on to the repository's own lambda.

final class CatalogRepository$getNotSyncedData$1 {
    static void run(l_2 delegate, Object object) {
        delegate.invoke(object);
    }
}

final class CatalogRepository$uploadCollection$1 {
    static Object run(l_2 delegate, Object object) {
        return delegate.invoke(object);
    }
}

final class LoginRepository$updateProfile$2 {
    static void consumeUpdateProfileStep(l_2 delegate, Object object) {
        delegate.invoke(object);
    }
}

final class LoginRepository$updateToken$1 {
    static void consumeTokenCheck(l_2 delegate, Object object) {
        delegate.invoke(object);
    }
}

final class GroupRepository$fetchGroups$2 {
    static Object run(l_2 delegate, Object object) {
        return delegate.invoke(object);
    }
}

final class HelplineRepository$submitHelpline$1 {
    static Object mapToPart(l_2 delegate, Object object) {
        return delegate.invoke(object);
    }
}
