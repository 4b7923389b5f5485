/*
 * Asks for the camera permission on a group page and opens the camera once it is granted. The
 * title names the catalog when one was passed, and otherwise the group. The allow button opens the
 * camera at once if the permission is held, or requests it under the code from the arguments. The
 * permission result then either opens the camera or shows a toast.
 */
package directions

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.collections.Catalog

/**
 * The camera request of a group's page (GlobalDirections.actionGlobalRequestCameraFGroupDetail): it names the group,
 * or the catalog when one is given, asks for the camera permission under the given request code, and once that is
 * granted opens the camera.
 */
class RequestCameraFragment : Fragment() {
    /**
     * Read from the arguments on each access, so it always matches the code the request was sent
     * with.
     */
    private val requestCode get() = requireArguments().getInt("requestCode")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_request_camera, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val group = requireArguments().getParcelable<NewGroup>("group")!!
        val catalog = requireArguments().getParcelable<Catalog>("catalog")
        view.findViewById<TextView>(R.id.titleView).text = "Take a photo for ${catalog?.collectionTitle ?: group.groupName}"
        view.findViewById<View>(R.id.allowCamera).setOnClickListener {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) openCamera()
            else requestPermissions(arrayOf(Manifest.permission.CAMERA), requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results for any other request code are left alone.
        if (requestCode != this.requestCode) return
        // An empty grantResults, as when the request is cancelled, gives null here and so takes
        // the toast branch.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) openCamera()
        else Toast.makeText(requireContext(), "Kindly allow camera access", Toast.LENGTH_SHORT).show()
    }

    private fun openCamera() = startActivity(Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA))
}
