package theme.preview

import com.welbera.dataprovider.models.AppTheme
import com.welbera.dataprovider.models.ThemeManifest
import java.io.File

/** Downloads, unpacks and reads the theme into the directory; see [app.data.ThemeManifestReader.read]. */
suspend fun ThemeManifestReader(theme: AppTheme, directory: File): ThemeManifest =
    app.data.ThemeManifestReader.read(theme, directory)
