/*
 * Holds one dataset ID, URL and access key as a value object, with equality, hashing and the text
 * form all derived from those three strings.
 */
package app.jalrinia

/**
 * Jalrinia credentials container
 */
internal class JalriNiaCredentials(val datasetID: String, val jalriNiaURL: String, val accessKey: String) {
    /**
     * Two instances are equal only when all three strings are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {return true}
        if (other !is JalriNiaCredentials) {return false}

        if (datasetID != other.datasetID) {return false}
        if (jalriNiaURL != other.jalriNiaURL) {return false}
        return accessKey == other.accessKey
    }

    /**
     * Mixes the same three fields with the multiply-by-31 scheme, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = datasetID.hashCode()
        result = 31 * result + jalriNiaURL.hashCode()
        result = 31 * result + accessKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "JalriNiaCredentials(datasetID=$datasetID, jalriNiaURL=$jalriNiaURL, accessKey=$accessKey)"
    }

}
