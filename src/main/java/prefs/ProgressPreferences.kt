package prefs

import app.manga.mapper.ProgressApi

/** Updates stored manga through [api]. */
class ProgressPreferences(val api: ProgressApi)
