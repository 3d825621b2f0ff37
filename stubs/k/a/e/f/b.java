// Obfuscated name of androidx.activity.result.contract.ActivityResultContracts.GetContent.
package k.a.e.f;

import androidx.activity.result.contract.ActivityResultContracts;

public class b extends ActivityResultContracts.GetContent {
}
