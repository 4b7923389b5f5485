package com.jallarel.app.model.repository;

import kotlin.jvm.functions.Function1;

// The classes under which RepositoryCallbackRouter finds six of the repositories' lambda bodies.
// Each one hands the value on to the repository's own lambda.

final class CatalogRepository$getNotSyncedData$1 {
    static void run(Function1 delegate, Object object) {
        delegate.invoke(object);
    }
}

final class CatalogRepository$uploadCollection$1 {
    static Object run(Function1 delegate, Object object) {
        return delegate.invoke(object);
    }
}

final class LoginRepository$updateProfile$2 {
    static void consumeUpdateProfileStep(Function1 delegate, Object object) {
        delegate.invoke(object);
    }
}

final class LoginRepository$updateToken$1 {
    static void consumeTokenCheck(Function1 delegate, Object object) {
        delegate.invoke(object);
    }
}

final class GroupRepository$fetchGroups$2 {
    static Object run(Function1 delegate, Object object) {
        return delegate.invoke(object);
    }
}

final class HelplineRepository$submitHelpline$1 {
    static Object mapToPart(Function1 delegate, Object object) {
        return delegate.invoke(object);
    }
}
