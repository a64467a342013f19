package app.bindings

// The choice-list dialog's binding under the names the music list uses.
typealias MusicTracksBinding = BottomChoiceBinding
typealias MusicListBinding = BottomChoiceBinding
