package remoteimage

typealias RemoteImageCallback = app.remote2.RemoteLayoutAction
