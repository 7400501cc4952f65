// Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its
// methods, and the SDK 35 android-all jar lacks it, so WallpaperManager could not load at all.
// An empty class of that name lets the shadow load; nothing here uses it.
package android.app.wallpaper

class WallpaperDescription
