#!/usr/bin/env bash
# Unzips each AAR that maven-dependency-plugin copied (target/aar-files, target/test-aar-files)
# into target/aars/<file>/ and target/test-aars/<file>/: classes.jar, libs/, res/, R.txt, AndroidManifest.xml.
set -euo pipefail
target=$1
for kind in aar test-aar; do
  mkdir -p "$target/${kind}s"
  for f in "$target/$kind-files"/*.aar; do
    [ -e "$f" ] || continue
    d="$target/${kind}s/$(basename "$f" .aar)"
    [ -d "$d" ] && continue
    mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
  done
done
