#!/usr/bin/env bash
# Makes R with Debian's aapt: the app's R classes (selsano.view and the sub-apps' packages) and
# resource apk, then a small R class for each library package, all compiled into target/classes.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
python3 "$base/build/prep-res.py" "$target"
rdir="$target/generated-sources/r"
rm -rf "$rdir"; mkdir -p "$rdir"
args=()
for d in "$target"/res-fixed/*/; do args+=(-S "$d"); done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  "${assets[@]}" -I "$framework" -J "$rdir" \
  --extra-packages "$(cat "$base/build/r-packages.txt" | tr '\n' ':' | sed 's/:$//')" \
  --output-text-symbols "$target" -F "$target/app-res.apk"
python3 "$base/build/lib-r.py" "$target"
mkdir -p "$target/classes"
find "$rdir" -name '*.java' > "$target/r-sources.txt"
javac -nowarn -d "$target/classes" @"$target/r-sources.txt"
