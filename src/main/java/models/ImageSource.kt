package models

typealias ImageSource = remotes.ImageSource
