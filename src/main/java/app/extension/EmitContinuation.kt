package app.extension
