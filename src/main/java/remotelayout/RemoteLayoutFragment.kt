package remotelayout

typealias RemoteLayoutFragment = app.remote2.RemoteControlFragment
