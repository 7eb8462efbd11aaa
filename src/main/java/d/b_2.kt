package d

import androidx.activity.result.contract.ActivityResultContracts

/** The image-picking contract: a content type in, the picked Uri out. */
class b_2 : ActivityResultContracts.GetContent()
