package models

typealias RemoteCategory = remotes.RemoteCategory
